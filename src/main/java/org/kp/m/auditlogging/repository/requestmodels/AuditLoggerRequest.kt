/*
 * Builds a typed POST request to the environment's audit-log submit URL, with the TypeToken
 * telling TypedRemoteRequest to parse the reply as AuditLoggerResponse. The constructor passes
 * method, URL, the session's emptyToken and the type to the superclass, then init serializes the
 * AuditLoggerData into body, so every request is created with its JSON payload.
 */
package org.kp.m.auditlogging.repository.requestmodels

import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.auditlogging.model.AuditLoggerData
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.TypedRemoteRequest

class AuditLoggerRequest(
    auditLoggerData: AuditLoggerData,
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager
) : TypedRemoteRequest<AuditLoggerResponse>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.auditLogSubmitUrl,
    sessionManager.emptyToken,
    object : TypeToken<AuditLoggerResponse>() {}.type
) {
    init {
        body = toJson(auditLoggerData)
    }

    // Copies eight AuditLoggerData fields under the service's key names, e.g. feature becomes
    // featureName and resultCode becomes txResultCode; JSONObject.put drops a key whose value is
    // null.
    fun toJson(auditLoggerData: AuditLoggerData): String {
        return JSONObject()
            .put("userId", auditLoggerData.userId)
            .put("featureName", auditLoggerData.feature)
            .put("txTypeCode", auditLoggerData.typeCode)
            .put("txResultCode", auditLoggerData.resultCode)
            .put("portletName", auditLoggerData.portlet)
            .put("txReason", auditLoggerData.reason)
            .put("basicAuditDetails", auditLoggerData.basicAuditLogDetails)
            .put("sensitiveAuditDetails", auditLoggerData.sensitiveAuditDetails)
            .toString()
    }
}
