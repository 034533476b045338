/*
 * Builds the POST to a room's refresh_token endpoint, with pin, token and the custom user agent as
 * headers and an empty JSON object as the body.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.HcaRequestConfig
import org.kp.kpnetworking.request.BaseRequestConfig

class RefreshTokenRequestConfig(
    pexipHost: String,
    roomAlias: String,
    pin: String,
    token: String
) : BaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.POST, "$pexipHost$API_VERSION$roomAlias$URL_KEY") {
    init {
        addHeader(PIN_KEY, pin)
        addHeader(TOKEN_KEY, token)
        addHeader("User-agent", HcaRequestConfig.createCustomUserAgent())
        body = "{}"
    }
    companion object {
        const val API_VERSION = "/api/client/v2/conferences/"
        const val URL_KEY = "/refresh_token"
        const val PIN_KEY = "pin"
        const val TOKEN_KEY = "token"
    }
}
