/*
 * Builds the GET request for the speciality list. It takes the URL from the environment config and
 * the region from the user session, and sends the caller's correlation ID and the given id as
 * headers.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.repository.remote.responsemodels.SpecialityListResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * Speciality List
 */

class SpecialityListRequest(
    sessionManager: UserSessionManager,
    envConfig: EnvironmentUrls,
    correlationId: String,
    id: String?
) :
    TypedRemoteRequest<SpecialityListResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        envConfig.specialityListUrl,
        sessionManager.emptyToken,
        responseType = object : TypeToken<SpecialityListResponse>() {}.type
    ) {

    init {
        addHeader("X-Correlationid", correlationId)
        addHeader("X-relativeId", "self")
        // The region is read from the session's current user at construction time, so a request
        // built before a user switch keeps the earlier region.
        addHeader("X-region", sessionManager.user.region)
        addEnvHeader(envConfig)
        addHeader("X-id", id)
    }

    companion object {
    }
}
