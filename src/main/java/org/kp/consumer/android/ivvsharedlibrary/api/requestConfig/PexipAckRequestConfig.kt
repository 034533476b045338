/*
 * Builds the POST that acknowledges a call on the conference host. It extends BaseRequestConfig
 * directly, so the full URL comes from pexipHost plus the companion constants. The token goes in a
 * header named token, not a bearer Authorization header.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.HcaRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

internal class PexipAckRequestConfig(
    pexipHost: String,
    roomAlias: String,
    participantUUID: String,
    token: String,
    callUUID: String
) :
    BaseRequestConfig(
        BaseRequestConfig.REQUEST_TYPE.POST,
        pexipHost + API_VERSION + roomAlias + PARTCIPANTS_KEY + participantUUID + URL_KEY + callUUID + ACK_KEY
    ) {
    /**
     * For host H, alias A, participant P and call C, the URL is
     * H/api/client/v2/conferences/A/participants/P/calls/C/ack.
     */
    init {

        Logger2.info { "url = " + pexipHost + API_VERSION + roomAlias + PARTCIPANTS_KEY + participantUUID + URL_KEY + callUUID + ACK_KEY }
        addHeader(TOKEN_KEY, token)
        addHeader(CONTENT_TYPE, "application/json")
        addHeader(
            "User-agent",
            HcaRequestConfig.createCustomUserAgent()
        )
        // The body is an empty JSON object.
        setBody("{}")
    }

    internal companion object {
        const val TOKEN_KEY = "token"
        const val CONTENT_TYPE = "content_type"
        const val API_VERSION = "/api/client/v2/conferences/"
        const val PARTCIPANTS_KEY = "/participants/"
        const val URL_KEY = "/calls/"
        const val ACK_KEY = "/ack"
        const val SDP = "sdp"
        const val CALL_TYPE = "call_type"

    }
}
