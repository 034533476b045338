/*
 * Describes a GET to the environment's content configuration URL whose body is decoded as
 * ContentConfigAPIResponse. During construction it adds a fixed source-application header, a
 * correlation id and Accept-Language, and drops the SSO header. It then adds the app language as a
 * query parameter, plus the region when one is given.
 */
package org.kp.m.session.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.domain.isNotKpBlank
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.removeSSOHeader
import org.kp.m.session.repository.remote.responsemodel.ContentConfigAPIResponse

class ContentConfigRequest(region: String?, kpSessionManager: SessionManager, buildConfiguration: BuildConfiguration) :
    TypedRemoteRequest<ContentConfigAPIResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.contentConfigUrl,
        kpSessionManager.emptyToken,
        object : TypeToken<ContentConfigAPIResponse>() {}.type, true
    ) {

    init {
        addHeaders(buildConfiguration.environmentConfiguration, kpSessionManager)
        addLanguageAndRegion(region)
    }

    // Runs from init. The envConfig argument is not read here.
    fun addHeaders(envConfig: EnvironmentUrls, sessionManager: SessionManager) {
        addHeader("X-sourceApplication", "KPMOBILE-BFF")
        addHeader("X-Correlationid", sessionManager.getCorrelationID())
        // The same language value also goes out as the language query parameter in
        // addLanguageAndRegion.
        addHeader("Accept-Language", getAppLanguageOrDefault())
        removeSSOHeader()
    }

    fun addLanguageAndRegion(region: String?) {
        addParam("language", getAppLanguageOrDefault())
        // A region for which isNotKpBlank() is false, such as null, sends only the language
        // parameter; otherwise both language and region are sent.
        if (!region.isNotKpBlank()) return
        addParam("region", region)
    }

}
