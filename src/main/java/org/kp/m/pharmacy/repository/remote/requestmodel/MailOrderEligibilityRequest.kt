/*
 * Builds a POST that sends a mail-order eligibility query to the Rx mailability endpoint from the
 * environment configuration, with the reply typed as MailOrderEligibilityResponse. The body is the
 * Gson serialization of the request model, and the only headers come from the shared defaults.
 */
package org.kp.m.pharmacy.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.repository.remote.responsemodel.MailOrderEligibilityResponse
import org.kp.kpnetworking.request.BaseRequestConfig

class MailOrderEligibilityRequest(sessionManager: UserSessionManager,
                                  buildConfiguration: BuildConfiguration,
                                  requestModel: MailOrderEligibilityRequestModel?,
                                  gson: Gson) : TypedRemoteRequest<MailOrderEligibilityResponse>(
BaseRequestConfig.REQUEST_TYPE.POST, buildConfiguration.getEnvironmentConfiguration().getRxMailabilityInfo(),
    sessionManager.emptyToken, object : TypeToken<MailOrderEligibilityResponse>() {}.type, true
) {

    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        // The request model may be null, and Gson then writes the literal JSON null, so the
        // request still carries a body.
        request.setBody(gson.toJson(requestModel))
    }
}
