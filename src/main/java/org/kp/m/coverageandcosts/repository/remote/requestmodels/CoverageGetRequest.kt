package org.kp.m.coverageandcosts.repository.remote.requestmodels

import java.lang.reflect.Type
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.configuration.getCurrentLocaleOrDefaultString
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

/**
 * GET request to the BFF layer, sent with the user's guid, a correlation id,
 * the environment header and the device locale.
 */
open class CoverageGetRequest<T>
/**
 * The token argument is the session's emptyToken; the user is identified by the X-guid header
 * instead.
 */
constructor(
    kpEnvConfig: EnvironmentUrls,
    kpSessionManager: SessionManager,
    responseType: Type, url: String
) :
    TypedRemoteRequest<T>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        url,
        kpSessionManager.emptyToken,
        responseType
    )
{
    // Headers are added once, when the request is built, so each instance keeps a single
    // correlation id.
    init {
        addHeaders(kpEnvConfig, kpSessionManager.user)
    }

    // kpSessionManager.user must be non-null here, because the parameter type is a non-null
    // UserProfile.
    fun addHeaders(env: EnvironmentUrls, user: UserProfile2) {
        addHeader("X-guid", user.guid)
        addHeader("X-sourceApplication", "EXAMPLEMOBILE-BFF")
        addHeader("X-Correlationid", generateNewCorrelationID())
        addEnvHeader(env)

        // Locale of the device, or the default one when it is not available
        val deviceLocaleOrDefault: String = getCurrentLocaleOrDefaultString()

        // Add Accept-Language header with that locale.
        addHeader("Accept-Language", deviceLocaleOrDefault)
    }
}
