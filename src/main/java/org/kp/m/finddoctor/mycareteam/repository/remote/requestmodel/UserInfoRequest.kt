/*
 * Builds a GET to the enterprise booking user-info URL that expects a UserInfoResponse. It names
 * the session user by guId and the member being asked about by relId.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.UserInfoResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class UserInfoRequest(
    relId: String?,
    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls
) : TypedRemoteRequest<UserInfoResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    envConfig.enterpriseBookingUserInfoUrl,
    kpSessionManager.emptyToken,
    object : TypeToken<UserInfoResponse>() {}.type
) {
    override val requiresDataValidation: Boolean = true

    init {
        // A relId equal to the session guId, such as both "A1", is sent as "self". If both are
        // null, Kotlin's null-safe equals also yields "self".
        addHeader("X-relId", if (relId.equals(kpSessionManager.guId)) "self" else relId)
        addHeader("X-guid", kpSessionManager.guId)
        addHeader("X-CorrelationID", kpSessionManager.correlationID)
        addEnvHeader(envConfig)
    }
}
