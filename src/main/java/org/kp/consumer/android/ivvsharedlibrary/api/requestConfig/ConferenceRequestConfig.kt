/*
 * Builds a GET to the /event path of VvBaseRequestConfig, passing the registration token and every
 * ConferenceRequestModel field as query parameters. The init block completes all setup, so the
 * request is ready once constructed.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

internal class ConferenceRequestConfig(conferenceRequestModel: ConferenceRequestModel, region: String, registrationToken: String) :
    VvBaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, "/event") {

    init {

        // The token is sent twice: as a bearer Authorization header and as the token query
        // parameter.
        addHeader("Authorization", "Bearer $registrationToken")

        addParam("token", registrationToken)
        addParam("AppointmentMeetingRoomNumber", conferenceRequestModel.appointmentMeetingRoomNumber)
        addParam("AppointmentVisitType", conferenceRequestModel.appointmentVisitType)
        addParam("AppointmentRegion", conferenceRequestModel.appointmentRegion)
        addParam("time", conferenceRequestModel.time)
        addParam("role", conferenceRequestModel.role)
        addParam("event", conferenceRequestModel.event)

        Logger2.info { "url $url" }
    }

    internal companion object {
        private val TAG = "ConferenceManagerRequest"
    }
}
