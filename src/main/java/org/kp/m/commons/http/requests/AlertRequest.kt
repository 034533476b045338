/*
 * GET request for the alerts inbox count, sent to the alerts URL with the session manager's empty
 * token and parsed into InBoxCountResponse through a Gson TypeToken. Its init adds a
 * correlation-id header, the environment header and, when AlertManager holds a cache id, an
 * X-cacheId header.
 */
package org.kp.m.commons.http.requests

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.model.alerts.InBoxCountResponse
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.isKpBlank
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

class AlertRequest(sessionManager: UserSessionManager, envConfig: EnvironmentUrls) :
    TypedRemoteRequest<InBoxCountResponse>(BaseRequestConfig.REQUEST_TYPE.GET,
        envConfig.alertsUrl,
        sessionManager.emptyToken,
        object : TypeToken<InBoxCountResponse>() {}.type) {

    override val requiresDataValidation: Boolean = true

    init {
        addHeader("X-Correlationid", KpSessionManager.getInstance().correlationID)
        addEnvHeader(envConfig)
        // X-cacheId is added only when isKpBlank reports the cached id as not blank.
        val cacheId: String? = AlertManager.getInstance().cacheId
        if (!cacheId.isKpBlank()) {
            addHeader("X-cacheId", cacheId)
        }
    }
}
