/*
 * Parses the same way as the list response, but also keeps the raw JSON as a public value. The
 * guest list is a property with a private setter, so only init assigns it.
 */
package org.kp.m.appts.data.model.appointments.videovisits

import org.json.JSONObject
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.util.VideoVisitUtil
import org.kp.m.commons.http.response.BffResponseError
import org.kp.m.commons.http.response.HasResponseError

class VideoVisitInviteesResponse(json: JSONObject) : HasResponseError {
    val json: JSONObject
    private val responseError: BffResponseError
    /**
     * This empty list is replaced in init by the parsed one.
     */
    var guestInvitees = ArrayList<EpicGuestInvite>()
        private set

    init {
        this.json = json
        responseError = BffResponseError(this.json)
        guestInvitees = VideoVisitUtil.parseBrowserGuestInviteeJson(this.json)
    }

    override fun getResponseError(): BffResponseError? {
        return responseError
    }

}
