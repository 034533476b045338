/*
 * Describes a GET to the environment's member sign-on URL whose body is decoded as
 * UserEntitlementsProxyInfoResponse. It always sends the correlation id, the environment header
 * and X-delegate set to true. It can also ask the server to bypass cached plan data.
 */
package org.kp.m.session.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.session.repository.remote.responsemodel.UserEntitlementsProxyInfoResponse

class UserEntitlementsProxyInfoRequest(
    kpSessionManager: SessionManager,
    kpEnvConfig: EnvironmentUrls,
    isFreshPlanDataRequired: Boolean
) : TypedRemoteRequest<UserEntitlementsProxyInfoResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    kpEnvConfig.memberSignOnUrl,
    kpSessionManager.emptyToken,
    object : TypeToken<UserEntitlementsProxyInfoResponse>() {}.type,
    true
) {
    init {
        addHeader("X-CorrelationID", kpSessionManager.getCorrelationID())
        addEnvHeader(kpEnvConfig)
        addHeader("X-delegate", "true")
        // True adds both X-cacheInvalidate and x-freshPlanDataRequired; false adds neither header.
        isFreshPlanDataRequired.also {
            if (it) {
                addHeader("X-cacheInvalidate", "true")
                addHeader("x-freshPlanDataRequired", "true")
            }
        }
    }
}
