/*
 * Builds a GET request for paperless document preferences. The URL and environment header both
 * come from the build configuration's environment configuration. Identity headers come from the
 * session manager's correlation ID and current user.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.coverageandcosts.repository.remote.responsemodels.GetPaperlessPreferencesResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig

class GetPaperlessPreferencesRequest(sessionManager: SessionManager, buildConfiguration: BuildConfiguration) :
    TypedRemoteRequest<GetPaperlessPreferencesResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.getEnvironmentConfiguration().paperlessPreferencesUrl,
        sessionManager.emptyToken,
        responseType = object : TypeToken<GetPaperlessPreferencesResponse>() {}.type
    ) {

    init {
        addHeader("X-Correlationid", sessionManager.correlationID)
        addEnvHeader(buildConfiguration.getEnvironmentConfiguration())
        addHeader("X-guid", sessionManager.getUser().getGuid())
        addHeader("X-region", sessionManager.getUser().getRegion())
        // The app language is read once, while the request is constructed, so an instance built
        // before a language change keeps the earlier value.
        addHeader("Accept-Language", getAppLanguageOrDefault())
        // prefType goes through addParam rather than addHeader, and its value is fixed, so every
        // instance asks for the same preference type.
        addParam("prefType", "DocumentPreference_All")
        addHeader("X-sourceApplication", "KPMOBILE-BFF")
    }
}
