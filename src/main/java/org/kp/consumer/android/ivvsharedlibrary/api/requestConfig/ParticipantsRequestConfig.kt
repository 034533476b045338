/*
 * Builds a GET to /participant that sends the meeting room number and region as query parameters
 * and also serializes the whole GetParticipantsRequestModel as a JSON body, authorized by a bearer
 * token.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import com.google.gson.Gson
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.kpnetworking.request.BaseRequestConfig

internal class ParticipantsRequestConfig(getParticipantsRequestModel: GetParticipantsRequestModel, registrationToken: String) :
    VvBaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.GET, "/participant") {

    init {

        addHeader("Authorization", "Bearer $registrationToken")

        addParam(
            "appointmentMeetingRoomNumber",
            getParticipantsRequestModel.appointmentMeetingRoomNumber
        )
        addParam("appointmentRegion", getParticipantsRequestModel.appointmentRegion)
        setBody(Gson().toJson(getParticipantsRequestModel))

        // Only the model's uuid is logged here; the token and room values are not.
        Logger2.info { "uuid = ${getParticipantsRequestModel.uuid}" }
    }

    internal companion object
}
