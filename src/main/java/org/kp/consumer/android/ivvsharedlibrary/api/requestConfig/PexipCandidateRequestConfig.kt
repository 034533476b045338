/*
 * Builds a POST that sends one ICE candidate for a call to the conference server, at a URL
 * assembled from the host, room alias, participant UUID and call UUID. Headers carry the token, a
 * JSON content type and the shared custom user agent. The candidate fields are first written into
 * a JSON body, then repeated as request params, and the body is then replaced with an empty JSON
 * object. The request that is sent carries the params plus "{}".
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.json.JSONObject
import org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests.HcaRequestConfig
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

class PexipCandidateRequestConfig(
    pexipHost: String,
    roomAlias: String,
    participantUUID: String,
    token: String,
    callUUID: String,
    candidate: String,
    mid: String,
    uFrag: String,
    pwd: String
) : BaseRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.POST,
    "$pexipHost$API_VERSION$roomAlias$PARTCIPANTS_KEY$participantUUID$URL_KEY$callUUID$NEW_CANDIIDATE"
) {
    init {
        val subPayload = JSONObject()
        addHeader(TOKEN_KEY, token)
        addHeader(CONTENT_TYPE, "application/json")
        addHeader("User-agent", HcaRequestConfig.createCustomUserAgent())
        // candidate and mid are always written, even when empty, while ufrag and pwd are left out
        // when they are empty strings.
        if (candidate != "") {
            subPayload.put("candidate", candidate)
        } else {
            subPayload.put("candidate", "")
        }

        subPayload.put("mid", mid)
        if (uFrag != "") {
            subPayload.put("ufrag", uFrag)
        }
        if (pwd != "") {
            subPayload.put("pwd", pwd)
        }
        body = subPayload.toString()
        Logger2.info({ "url = $url" })
        Logger2.info({ "body = $body" })
        if (candidate != "") {
            addParam("candidate", candidate)
        } else {
            addParam("candidate", "")
        }

        addParam("mid", mid)
        if (uFrag != "") {
            addParam("ufrag", uFrag)
        }
        if (pwd != "") {
            addParam("pwd", pwd)
        }
        // This overwrites the JSON body built above, so only the earlier log line shows it.
        body = "{}"

        Logger2.info({ "url = $url" })
        Logger2.info({ "params = $params" })
    }

    companion object {
        const val API_VERSION = "/api/client/v2/conferences/"
        const val PARTCIPANTS_KEY = "/participants/"
        const val URL_KEY = "/calls/"
        const val NEW_CANDIIDATE = "/new_candidate"
        const val TOKEN_KEY = "token"
        const val CONTENT_TYPE = "content_type"
    }
}
