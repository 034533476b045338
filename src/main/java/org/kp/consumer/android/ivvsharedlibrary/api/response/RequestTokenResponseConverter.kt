/*
 * Unwraps the result object of a token request reply and maps it to a RequestTokenResponse with
 * Gson.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Converts the request-token response from json to response object
 */
class RequestTokenResponseConverter : ResponseConverter<RequestTokenResponse> {
    override fun convert(responseJson: String): RequestTokenResponse {
        // Invalid JSON or no result key throws JSONException.
        return Gson().fromJson(JSONObject(responseJson).get("result").toString(), object : TypeToken<RequestTokenResponse>() {}.type)

    }
}
