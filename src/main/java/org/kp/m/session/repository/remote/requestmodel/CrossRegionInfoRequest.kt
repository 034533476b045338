/*
 * Describes a GET to the environment's cross-region role mapping URL whose body is decoded as
 * RoleMappingResponseModel. Its headers carry the correlation id, the session guId, the isKpWaaoc
 * flag and the environment header. All of them are read once, when the request is constructed.
 */
package org.kp.m.session.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.session.repository.remote.responsemodel.RoleMappingResponseModel

class CrossRegionInfoRequest(
    kpSessionManager: SessionManager,
    kpEnvConfig: EnvironmentUrls,
    isKpWaaoc: Boolean,
) : TypedRemoteRequest<RoleMappingResponseModel>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    kpEnvConfig.crossRegionRoleMapping,
    kpSessionManager.emptyToken,
    object : TypeToken<RoleMappingResponseModel>() {}.type,
    true
) {
    init {
        addHeader("X-CorrelationID", kpSessionManager.getCorrelationID())
        addHeader("X-guid", kpSessionManager.guId)
        // The Boolean is sent as its text form, "true" or "false".
        addHeader("x-KPWAAOC", "$isKpWaaoc")
        addEnvHeader(kpEnvConfig)
    }
}
