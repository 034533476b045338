package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts the dial-out response from json to response object
 */
class DialOutResponseConverter(): ResponseConverter<DialOutResponse> {
    override fun convert(responseJson: String): DialOutResponse {
        // Maps the full body directly; malformed JSON makes Gson throw to the caller.
        return Gson().fromJson(responseJson, object : TypeToken<DialOutResponse>() {}.type)

    }
}
