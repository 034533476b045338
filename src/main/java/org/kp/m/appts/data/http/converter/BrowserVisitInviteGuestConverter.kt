/*
 * Converts the network response from inviting a guest to a browser video visit into a
 * VideoVisitInviteesResponse. It first turns the body into a JSON object, then builds the model
 * from that object.
 */
package org.kp.m.appts.data.http.converter

import org.json.JSONException
import org.kp.m.appts.data.model.appointments.videovisits.VideoVisitInviteesResponse
import org.kp.m.commons.http.converter.JsonObjectConverter
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class BrowserVisitInviteGuestConverter(private val kaiserDeviceLog: KaiserDeviceLog) :
    ResponseConverter {
    companion object {
        const val TAG = "Appointments:BrowserVisitInviteGuestConverter"
    }

    @Throws(JSONException::class)
    override fun convert(response: NetworkResponse): VideoVisitInviteesResponse? {
        var inviteGuestResponse: VideoVisitInviteesResponse? = null
        // When the JSON conversion gives null, the result stays null and the raw response is
        // logged instead.
        val jsonResponse = JsonObjectConverter.INSTANCE.convert(response)
        if (jsonResponse != null) {
            kaiserDeviceLog.d(TAG, jsonResponse.toString(), false)
            // A JSONException is not caught in this method; as the Throws annotation states, it
            // reaches the caller.
            inviteGuestResponse = VideoVisitInviteesResponse(jsonResponse)
        } else {
            kaiserDeviceLog.d(TAG, "Invalid response : $response", false)
        }
        return inviteGuestResponse
    }
}
