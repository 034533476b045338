/*
 * Builds a PUT to the profile URL. The body is the profile update model written as JSON, and the
 * reply is parsed through a type token.
 */
package org.kp.m.settings.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileUpdateResponse
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * The reply body is parsed as ProfileUpdateResponse.
 */
class ProfileUpdateRequest
(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    reqContent: ProfileUpdateRequestModel,
    gson: Gson
) : TypedRemoteRequest<ProfileUpdateResponse>(
    BaseRequestConfig.REQUEST_TYPE.PUT,
    buildConfiguration.environmentConfiguration.profileUrl,
    "",
    object : TypeToken<ProfileUpdateResponse>() {}.type
) {

    init {
        // These run after the superclass constructor, so the default session headers, the version
        // header and the JSON body all go onto the already configured request.
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("x-epp-version", "2.0")
        setBody(gson.toJson(reqContent))
    }
}
