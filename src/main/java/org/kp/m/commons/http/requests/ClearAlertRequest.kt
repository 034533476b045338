/*
 * PUT request to the alerts URL that clears the alerts of one Notification, with the reply parsed
 * into ClearAlertsResponseData. The init sets the same correlation-id, environment and optional
 * X-cacheId headers as the alerts count request. It then builds a JSON body from the notification
 * with toJsonBody and sets it, so the body reflects the notification passed at construction.
 */
package org.kp.m.commons.http.requests

import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.model.alerts.ClearAlertsResponseData
import org.kp.m.commons.model.alerts.Notification
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.isKpBlank
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

class ClearAlertRequest(notification: Notification?,
                        sessionManager: UserSessionManager,
                        envConfig: EnvironmentUrls) :


    TypedRemoteRequest<ClearAlertsResponseData?>(BaseRequestConfig.REQUEST_TYPE.PUT, envConfig.alertsUrl, sessionManager.emptyToken,
        object : TypeToken<ClearAlertsResponseData?>() {}.type, true) {
    init {
        addHeader("X-Correlationid", KpSessionManager.getInstance().correlationID)
        addEnvHeader(envConfig)
        val cacheId: String? = AlertManager.getInstance().cacheId
        if (!cacheId.isKpBlank()) {
            addHeader("X-cacheId", cacheId)
        }
        val json: String? = toJsonBody(notification)
        setBody(json)
    }

    // Builds {"alertIds":[...],"src":...,"type":...,"category":...} from the notification, and
    // returns "{}" for a null notification. For example, alertIds a and b give
    // "alertIds":["a","b"]. With org.json, putting a null value under a key leaves that key out.
    fun toJsonBody(notification:  Notification?): String {
        val inner = JSONObject()
        val array = JSONArray()
        if (notification != null) {
            for (str in notification.alertIds) {
                array.put(str)
            }
            inner.put("alertIds", array)
        }
        if (notification != null) {
            inner.put("src", notification.src)
        }
        if (notification != null) {
            inner.put("type", notification.type)
        }
        if (notification != null) {
            inner.put("category", notification.category)
        }
        return inner.toString()
    }

    companion object
}
