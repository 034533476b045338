/*
 * Room type converter that stores a List<String> column as one JSON text value through Gson and
 * parses it back when the row is read.
 */
package org.kp.m.dashboard.repository.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    @TypeConverter
    fun fromStringList(stringList: List<String>): String {
        // The anonymous TypeToken subclass keeps the List<String> element type, which type erasure
        // would otherwise drop at runtime.
        val codingType = object : TypeToken<List<String>>() {}.type
        return Gson().toJson(stringList, codingType)
    }

    @TypeConverter
    fun toStringList(value: String): List<String> {
        val codingType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, codingType)
    }
}
