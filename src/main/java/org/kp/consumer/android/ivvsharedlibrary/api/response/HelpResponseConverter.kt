package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts the help response from json to response object
 */
class HelpResponseConverter : ResponseConverter<HelpResponse> {
    override fun convert(responseJson: String): HelpResponse {
        // The whole body maps to HelpResponse; no top-level key is unwrapped.
        return Gson().fromJson(responseJson, object : TypeToken<HelpResponse>() {}.type)
    }
}
