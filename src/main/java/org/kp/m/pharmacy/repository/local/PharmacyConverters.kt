/*
 * Room type converters that store a List<FillOptions> column as a JSON string using Gson and read
 * it back.
 */
package org.kp.m.pharmacy.repository.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions

class PharmacyConverters {

    @TypeConverter
    fun fromFillOptionsList(stringList: List<FillOptions>): String {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds FillOptions objects.
        val type = object : TypeToken<List<FillOptions>>() {

        }.getType()
        return gson.toJson(stringList, type)
    }

    @TypeConverter
    fun toFillOptionsList(value: String): List<FillOptions> {
        val gson = Gson()
        val type = object : TypeToken<List<FillOptions>>() {

        }.getType()
        return gson.fromJson(value, type)
    }
}
