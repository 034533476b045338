/*
 * Maps a whole reply body to a GenericResponse with Gson after logging it.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

/**
 * Converts generic responses from json to response object
 */
class GenericConverter : ResponseConverter<GenericResponse> {
    override fun convert(responseJson: String): GenericResponse {
        // Logged before parsing, so the body shows even when Gson then fails.
        Logger2.info({ "response : $responseJson" })
        return Gson().fromJson(responseJson, object : TypeToken<GenericResponse>() {}.type)
    }
}
