/*
 * Builds the token request for a conference: a POST to pexipHost + API_VERSION + roomAlias +
 * URL_KEY, with the pin sent as a header rather than a param.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.json.JSONObject
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.HcaRequestConfig
import org.kp.kpnetworking.request.BaseRequestConfig

class TokenRequestConfig(pexipHost:String, roomAlias:String, mDisplayName:String,pin:String) :
    BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.POST, pexipHost + API_VERSION + roomAlias + URL_KEY) {

    companion object PexipCompanion {
        const val API_VERSION = "/api/client/v2/conferences/"
        const val URL_KEY = "/request_token"
        const val PIN_KEY = "pin"
        const val DISPLAY_NAME = "display_name"
    }

    init {
        addHeader(PIN_KEY, pin)
        addHeader("Content-Type", "application/json")
        addHeader("User-agent", HcaRequestConfig.createCustomUserAgent())
        // JSONObject escapes the name, so the display name Ann yields the body
        // {"display_name":"Ann"}.
        val body = JSONObject()
        body.put(DISPLAY_NAME, mDisplayName)
        setBody(body.toString())
    }
}
