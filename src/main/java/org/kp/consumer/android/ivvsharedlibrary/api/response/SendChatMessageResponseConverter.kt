package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts the Send Chat message response from json to response object
 */
class SendChatMessageResponseConverter : ResponseConverter<SendChatMessageResponse> {
    override fun convert(responseJson: String): SendChatMessageResponse {
        // The whole body maps to SendChatMessageResponse; no top-level key is unwrapped first.
        return Gson().fromJson(responseJson, object : TypeToken<SendChatMessageResponse>() {}.type)
    }
}
