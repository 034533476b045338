/*
 * Describes a GET to the environment's app upgrade URL whose body is decoded as AppConfigResponse.
 * The init block tags it with a correlation id, the environment header, the app version header and
 * a language query parameter, and it removes the SSO header.
 */
package org.kp.m.session.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.removeSSOHeader
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse

class AppConfigRequest(version: Int, kpEnvConfig : EnvironmentUrls, kpSessionManager: SessionManager) :
        TypedRemoteRequest<AppConfigResponse>(
                BaseRequestConfig.REQUEST_TYPE.GET,
                kpEnvConfig.appUpgradeUrl,
                "",
                object : TypeToken<AppConfigResponse>() {}.type, true
        ) {
    init {
        addHeader("X-Correlationid", kpSessionManager.getCorrelationID())
        addEnvHeader(kpEnvConfig)
        // The version is sent as its decimal text, so 42 becomes "42".
        addHeader("X-appVersion", "$version")
        addParam("language", getAppLanguageOrDefault())
        // Removed last, after the other headers have been set.
        removeSSOHeader()
    }
}
