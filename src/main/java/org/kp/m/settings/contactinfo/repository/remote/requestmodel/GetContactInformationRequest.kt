package org.kp.m.settings.contactinfo.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.settings.contactinfo.repository.remote.responsemodel.ProfileResponse
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * Class to create get contact information request, further this request will
 * add required headers to it.
 *
 * sessionManager - To read session related details
 * buildConfiguration - To read app specific api related details.
 */
class GetContactInformationRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration
) :
    TypedRemoteRequest<ProfileResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.profileUrl,
        sessionManager.emptyToken,
        object : TypeToken<ProfileResponse?>() {}.type,
        true
    ) {
    // Default headers are attached during construction, after the superclass has set GET, the
    // profile URL and the response type, so every instance carries them without callers adding
    // anything.
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
    }
}
