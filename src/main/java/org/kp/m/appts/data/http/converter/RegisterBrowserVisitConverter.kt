/*
 * Turns the response from registering a browser video visit into VideoVisitConferenceDetails. It
 * parses the body to JSON with the shared JsonObjectConverter and builds the model from that
 * object.
 */
package org.kp.m.appts.data.http.converter

import org.json.JSONException
import org.kp.m.appts.data.model.appointments.videovisits.VideoVisitConferenceDetails
import org.kp.m.commons.http.converter.JsonObjectConverter
import org.kp.m.network.NetworkResponse
import org.kp.m.network.converter.ResponseConverter
import org.kp.mdk.log.KaiserDeviceLog

class RegisterBrowserVisitConverter(private val kaiserDeviceLog: KaiserDeviceLog) :
    ResponseConverter {
    companion object {
        const val TAG = "Appointments:RegisterBrowserVisitConverter"
    }

    @Throws(JSONException::class)
    override fun convert(response: NetworkResponse): VideoVisitConferenceDetails? {
        var video: VideoVisitConferenceDetails? = null
        val jsonResponse = JsonObjectConverter.INSTANCE.convert(response)
        // Only a non-null JSON object yields details. Otherwise the response is logged and null is
        // returned.
        if (jsonResponse != null) {
            kaiserDeviceLog.d(TAG, jsonResponse.toString(), false)
            // A JSONException is not caught in this method, so it reaches the caller.
            video = VideoVisitConferenceDetails(jsonResponse)
        } else {
            kaiserDeviceLog.d(TAG, "Unable to process response : $response", false)
        }
        return video
    }
}
