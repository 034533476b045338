/*
 * Converts PointrServiceParams to and from a flat JSON object with four fields, storing the
 * activity class by its fully qualified name and resolving it back with Class.forName.
 */
package com.brabevel.core.service

import android.app.Activity
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class PointrServiceParamsAdapter : TypeAdapter<PointrServiceParams>() {
    @Suppress("UNCHECKED_CAST")
    override fun read(reader: JsonReader): PointrServiceParams {
        reader.beginObject()
        // Field names are read but never checked, so read depends on the exact order write emits:
        // title, description, smallIconRes, targetActivity.
        reader.nextName()
        val title = reader.nextString()
        reader.nextName()
        val description = reader.nextString()
        reader.nextName()
        val smallIconRes = reader.nextInt()
        reader.nextName()
        val targetActivity: Class<out Activity> =
            Class.forName(reader.nextString()) as Class<out Activity>
        val params = PointrServiceParams(title, description, smallIconRes, targetActivity)
        reader.endObject()
        return params
    }

    override fun write(writer: JsonWriter, value: PointrServiceParams?) {
        writer.beginObject()
            .name("title")
            .value(value?.title)

            .name("description")
            .value(value?.description)

            .name("smallIconRes")
            .value(value?.smallIconRes)

            .name("targetActivity")
            .value(value?.targetActivity?.name)

            .endObject()
    }
}
