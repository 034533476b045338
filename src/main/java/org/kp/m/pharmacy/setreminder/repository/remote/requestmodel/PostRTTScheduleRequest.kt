/*
 * Builds a PUT request to the same rttmscheduleUrl used by the GET. It carries an
 * UpdateScheduleRequest serialized to JSON with the supplied Gson, and its reply is decoded as
 * UpdateScheduleResponse. Unlike the GET, it sends no x-device-token header.
 */
package org.kp.m.pharmacy.setreminder.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.UpdateScheduleResponse

class PostRTTScheduleRequest(
    buildConfiguration: BuildConfiguration,
    updateRemindersRequestData: UpdateScheduleRequest,
    sessionManager: SessionManager,
    gson: Gson,
) : TypedRemoteRequest<UpdateScheduleResponse>(
    BaseRequestConfig.REQUEST_TYPE.PUT,
    buildConfiguration.environmentConfiguration.rttmscheduleUrl,
    sessionManager.emptyToken,
    object : TypeToken<UpdateScheduleResponse>() {}.type, true
) {

    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // The body is serialized once, here, so later changes to the data object are not sent.
        // Whether null rx or schedule fields appear in the JSON depends on how the passed Gson is
        // configured.
        request.setBody(gson.toJson(updateRemindersRequestData))
        addHeader("X-sourceApplication", "ExampleMobileClient")
    }

    companion object
}
