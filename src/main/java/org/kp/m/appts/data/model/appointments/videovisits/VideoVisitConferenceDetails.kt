/*
 * Reads a video visit's conference token, token expiry time, conference URL and a second URL from
 * one JSON response. It also builds a BffResponseError from that same object, so callers can check
 * for a server error through HasResponseError.
 */
package org.kp.m.appts.data.model.appointments.videovisits

import org.json.JSONObject
import org.kp.m.commons.http.response.BffResponseError
import org.kp.m.commons.http.response.HasResponseError

open class VideoVisitConferenceDetails(json: JSONObject) : HasResponseError {
    val conferenceToken: String
    val tokenExpirationDateTime: String
    val conferenceURL: String
    val zoomURL: String
    private val responseError: BffResponseError

    init {
        conferenceToken = json.optString("vvConferenceToken")
        tokenExpirationDateTime = json.optString("tokenExpirationDateTime")
        conferenceURL = json.optString("vvConferenceURL")
        zoomURL = json.optString("URL")
        responseError = BffResponseError(json)
    }

    override fun getResponseError(): BffResponseError? {
        return responseError
    }


}
