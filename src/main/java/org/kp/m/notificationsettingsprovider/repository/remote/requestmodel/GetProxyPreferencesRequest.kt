/*
 * Builds a GET for proxy preferences at proxyPreferencesUrl, typed as GetProxyPreferenceResponse,
 * with the same emptyToken and true arguments as GetProfileRequest. Here relId is non-nullable and
 * is always sent as X-relId.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProxyPreferenceResponse
import org.kp.kpnetworking.request.BaseRequestConfig

class GetProxyPreferencesRequest(
        sessionManager: SessionManager,
        buildConfiguration: BuildConfiguration,
        relId: String
): TypedRemoteRequest<GetProxyPreferenceResponse>(BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.proxyPreferencesUrl, sessionManager.emptyToken, object : TypeToken<GetProxyPreferenceResponse?>() {}.type, true) {
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // The language is read once, when the request is built, so a later language change needs a
        // new request.
        addHeader("Accept-Language", getAppLanguageOrDefault())
        addHeader("X-relId", relId)
    }

}
