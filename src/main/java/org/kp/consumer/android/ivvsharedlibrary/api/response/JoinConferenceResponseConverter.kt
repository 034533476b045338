package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts the join-conference response from json to response object
 */
class JoinConferenceResponseConverter : ResponseConverter<JoinConferenceResponse> {
    override fun convert(responseJson: String): JoinConferenceResponse {
        // Parses the full body; unlike the token converters, nothing is taken from "result".
        return Gson().fromJson(responseJson, object : TypeToken<JoinConferenceResponse>() {}.type)
    }
}
