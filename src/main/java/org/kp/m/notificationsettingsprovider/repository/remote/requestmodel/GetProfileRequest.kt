/*
 * Builds a GET for the user's profile at profileUrl, typed as GetProfileResponse. It passes the
 * session's emptyToken and true to TypedRemoteRequest. It adds the default headers and, when relId
 * is non-null, an X-relId header.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse
import org.kp.kpnetworking.request.BaseRequestConfig

class GetProfileRequest(
        sessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,
        relId: String?
) : TypedRemoteRequest<GetProfileResponse>(BaseRequestConfig.REQUEST_TYPE.GET,
    buildConfiguration.environmentConfiguration.profileUrl, sessionManager.emptyToken, object : TypeToken<GetProfileResponse?>() {}.type, true) {
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // A null relId sends no X-relId, but an empty string still sends the header.
        relId?.let{
            addHeader("X-relId", relId)
        }
    }
}
