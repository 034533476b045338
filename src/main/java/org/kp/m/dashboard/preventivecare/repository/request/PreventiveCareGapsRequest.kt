/*
 * Builds the POST request that fetches preventive care gaps from the BFF URL and parses the reply
 * into PreventiveCareGapResponse. Everything is set once in init: correlation, environment, user,
 * region, app and source headers come first, then an optional relationship header, and finally the
 * body. The body is the Gson JSON of the given request model, so its field annotations decide the
 * wire keys.
 */
package org.kp.m.dashboard.preventivecare.repository.request

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapResponse
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.TypedRemoteRequest

class PreventiveCareGapsRequest(kpEnvConfig: EnvironmentUrls, kpSessionManager: SessionManager, remoteRequestConfig: KpNetworkConfig, reqContent: PreventiveCareGapRequestModel, gson: Gson, relationshipId: String?, isAllCareGaps: Boolean) : TypedRemoteRequest<PreventiveCareGapResponse>(BaseRequestConfig.REQUEST_TYPE.POST, kpEnvConfig.getPreventiveCareGapsBffUrl, kpSessionManager.emptyToken, object : TypeToken<PreventiveCareGapResponse>() {}.type) {

    init {
        addHeader("X-Correlationid", kpSessionManager.correlationID)

        // Outside production a configured header value wins; otherwise the upper-cased title without whitespace is sent
        if (kpEnvConfig.environmentTitle != "PROD" && kpEnvConfig.environmentHeaderValue.isNullOrEmpty().not()) {
            addHeader("x-env", kpEnvConfig.environmentHeaderValue)
        } else {
            // Every whitespace character is removed after upper-casing; for example a title "Qa 1"
            // is sent as "QA1".
            val singleLineTitle = """\s""".toRegex().replace(kpEnvConfig.environmentTitle.toString().uppercase(), "")
            addHeader("x-env", singleLineTitle)
        }
        addHeader("X-guid", kpSessionManager.guId)
        addHeader("X-region", kpSessionManager.user.region)
        addHeader("X-appName", remoteRequestConfig.appName)
        addSourceHeader(isAllCareGaps)

        // The header is sent only for a relationship other than the signed-in user's own self
        // proxy, so a null id or the user's own id adds no X-relid.
        if (relationshipId != null && relationshipId != kpSessionManager.userSession.selfProxy.relationshipId) {
            addHeader("X-relid", relationshipId)
        }

        // The body is set last, after all headers, from the model passed to the constructor.
        body = gson.toJson(reqContent)
    }

    // The all-care-gaps flag decides the X-source header: true sends "BHALLCAREGAPS", false sends
    // "BH".
    private fun addSourceHeader(isAllCareGaps: Boolean) {
        if (isAllCareGaps) {
            addHeader("X-source", "BHALLCAREGAPS")
        } else {
            addHeader("X-source", "BH")
        }
    }
}
