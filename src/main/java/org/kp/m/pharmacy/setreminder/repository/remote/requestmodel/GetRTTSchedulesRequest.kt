/*
 * Builds a typed GET request to the rttmscheduleUrl from the environment configuration, and uses
 * the anonymous TypeToken to capture ScheduleResponse as the type the body is decoded into.
 */
package org.kp.m.pharmacy.setreminder.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.ScheduleResponse

class GetRTTSchedulesRequest(buildConfiguration: BuildConfiguration, sessionManager: SessionManager, settingsManager: AppSettingsStore) :
    TypedRemoteRequest<ScheduleResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.rttmscheduleUrl,
        sessionManager.emptyToken,
        object : TypeToken<ScheduleResponse>() {}.type, true
    ) {

    // The default headers are added first, then the device token and source-application headers.
    // The push registration id is read from the settings store once, when the request is built.
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("x-device-token", settingsManager.pushRegistrationId)
        addHeader("X-sourceApplication", "ExampleMobileClient")
    }

    companion object
}
