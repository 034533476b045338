/*
 * Builds the PUT /leave request and sends the registration token twice: as a Bearer Authorization
 * header and as a token parameter.
 */
package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig

import com.google.gson.Gson
import org.kp.kpnetworking.request.BaseRequestConfig

class LeaveConferenceRequestConfig(leaveConfRequestModel: LeaveConferenceRequestModel,
                                   registrationToken: String) : VvBaseRequestConfig(BaseRequestConfig.REQUEST_TYPE.PUT,
                                                                    "/leave") {
    companion object {}

    init {
        addHeader("Authorization", "Bearer $registrationToken")
        addParam("token", registrationToken)
        // Gson writes the model under its SerializedName keys, e.g.
        // {"postConferenceStatus":true,"conferenceStatusRole":"x","endConference":false}.
        body = Gson().toJson(leaveConfRequestModel)
    }
}
