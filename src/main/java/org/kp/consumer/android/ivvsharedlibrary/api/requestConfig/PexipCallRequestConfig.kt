/*
 * Builds the POST that opens a WebRTC call for a participant in a conference room, sending the
 * given session description as a JSON body. Its URL ends at /calls, the prefix that
 * PexipAckRequestConfig extends with a call UUID and /ack for the same participant, and it sends
 * the same three headers.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.json.JSONObject
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.HcaRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig
import org.webrtc.SessionDescription

internal class PexipCallRequestConfig(
    pexipHost: String,
    roomAlias: String,
    participantUUID: String,
    token: String,
    sdp: SessionDescription,
    present: Boolean? = false
) :
    BaseRequestConfig(
        BaseRequestConfig.REQUEST_TYPE.POST,
        pexipHost + API_VERSION + roomAlias + PARTCIPANTS_KEY + participantUUID + URL_KEY
    ) {
    init {
        addHeader(TOKEN_KEY, token)
        addHeader(CONTENT_TYPE, "application/json")
        addHeader("User-agent", HcaRequestConfig.createCustomUserAgent())
        val jsonObject = JSONObject()
        jsonObject.put(CALL_TYPE, "WEBRTC")
         // Only an explicit true adds present set to main; false and null both leave the key out.
         if (present == true)  jsonObject.put(PRESENT, RECEIVE)
        // Only the description text is sent, not the session description's type.
        jsonObject.put(SDP, sdp.description)
        setBody(jsonObject.toString())
        Logger2.info { params.toString() }
    }

    internal companion object {
        const val TOKEN_KEY = "token"
        const val CONTENT_TYPE = "content_type"
        const val API_VERSION = "/api/client/v2/conferences/"
        const val PARTCIPANTS_KEY = "/participants/"
        const val URL_KEY = "/calls"
        const val SDP = "sdp"
        const val PRESENT= "present"
        const val RECEIVE= "main"
        const val CALL_TYPE = "call_type"

    }
}
