/*
 * Unwraps the result object of a call reply and maps it to a CallResponse with Gson.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class CallResponseConverter : ResponseConverter<CallResponse> {
    override fun convert(responseJson: String): CallResponse {
        // Throws if result is missing.
        return Gson().fromJson(JSONObject(responseJson).get("result").toString(),
                object : TypeToken<CallResponse>() {}.type)
    }
}
