/*
 * Describes the GET request for the health summary endpoint, typed through a Gson TypeToken so its
 * response is parsed into BFFHealthSummaryResponse. The constructor hands TypedRemoteRequest the
 * method, the URL from the environment URLs and the session manager's emptyToken. The init block
 * then adds parameters and headers. The member parameter and the correlation header both read
 * KpSessionManager at construction time, so each request reflects the session as it was when
 * built.
 */
package org.kp.m.mmr.healthsummary.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.KpSessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.isNotKpBlank
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.BFFHealthSummaryResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class HealthSummaryRequest internal constructor(
    sessionManager: UserSessionManager,
    envConfig: EnvironmentUrls,
    memberId: String?,
    type: String?
) :
    TypedRemoteRequest<BFFHealthSummaryResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        envConfig.healthSummaryBffUrl,
        sessionManager.emptyToken,
        object : TypeToken<BFFHealthSummaryResponse>(){}.type
    ) {
    // Set to true for every health summary request.
    override val requiresDataValidation: Boolean = true

    companion object {
        private const val MEMBER = "member"
        private const val TYPE = "type"
        private const val X_CORRELATION_ID = "X-Correlationid"
        private const val X_SOURCE_APPLICATION = "X-sourceApplication"
    }

    init {
            // The signed-in member is sent as "self"
            memberId?.let {
                // Any other id is sent unchanged, and a null memberId adds no member parameter at
                // all; for example, an id equal to guId yields member=self.
                addParam(MEMBER, if (it == KpSessionManager.getInstance().guId) "self" else it)
            }
            // When caching is off the repository passes an empty string; only a type that passes
            // isNotKpBlank is added as a parameter.
            if (type.isNotKpBlank()) {
                addParam(TYPE, type)
            }
            // The correlation ID is read when the request is built, so a request built earlier
            // keeps the older value.
            addHeader(X_CORRELATION_ID, KpSessionManager.getInstance().correlationID)
            addEnvHeader(envConfig)
            addHeader(X_SOURCE_APPLICATION, "KPMOBILE-BFF")
    }
}
