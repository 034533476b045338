/*
 * Builds a VideoVisitInviteesListResponse for a browser visit's invitee list from a network
 * response, using the shared JsonObjectConverter first.
 */
package org.kp.m.appts.data.http.converter

import org.json.JSONException
import org.kp.m.appts.data.model.appointments.videovisits.VideoVisitInviteesListResponse
import org.kp.m.commons.http.converter.JsonObjectConverter
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class BrowserVisitInviteeListConverter(private val kaiserDeviceLog: KaiserDeviceLog) :
    ResponseConverter {
    companion object {
        private const val TAG = "Appointments:BrowserVisitInviteeListConverter"
    }

    @Throws(JSONException::class)
    override fun convert(response: NetworkResponse): VideoVisitInviteesListResponse? {
        // The shared converter instance does the parsing. A null JSON object leaves the result
        // null.
        val jsonResponse = JsonObjectConverter.INSTANCE.convert(response)
        var getInviteeListResponse: VideoVisitInviteesListResponse? = null
        if (jsonResponse != null) {
            kaiserDeviceLog.d(TAG, jsonResponse.toString(), false)

            getInviteeListResponse = VideoVisitInviteesListResponse(jsonResponse)
        } else {
            kaiserDeviceLog.d(TAG, "Invalid response : $response", false)
        }
        // Callers get null for a body that gives no JSON object. A JSONException propagates to
        // them instead of being turned into null.
        return getInviteeListResponse
    }
}
