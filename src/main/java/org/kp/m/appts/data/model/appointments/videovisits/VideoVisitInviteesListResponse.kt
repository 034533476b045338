/*
 * Wraps a guest-invitee list response. The constructor hands the JSON to VideoVisitUtil to build
 * the EpicGuestInvite list and builds a BffResponseError from the same object, and both are read
 * only through getters.
 */
package org.kp.m.appts.data.model.appointments.videovisits

import org.json.JSONObject
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.util.VideoVisitUtil
import org.kp.m.commons.http.response.BffResponseError
import org.kp.m.commons.http.response.HasResponseError

class VideoVisitInviteesListResponse(json: JSONObject) : HasResponseError {
    private val responseError: BffResponseError?
    private val guestInvitees: ArrayList<EpicGuestInvite>

    init {
        guestInvitees = VideoVisitUtil.parseBrowserGuestInviteeJson(json)
        responseError = BffResponseError(json)
    }

    /**
     * @return the guestInvitees
     */
    fun getGuestInvitees(): ArrayList<EpicGuestInvite> {
        // Returns the held list itself, so changes a caller makes to it also show up in this
        // object.
        return guestInvitees
    }

    override fun getResponseError(): BffResponseError? {
        return responseError
    }

}
