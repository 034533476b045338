/*
 * Builds a POST request to the risk-adaptive MFA URL from the environment configuration, sending
 * the session's empty token. The anonymous TypeToken tells the request to parse the response as
 * MfaEnrollment. On construction it adds the default headers and the extra flag header, then
 * serializes the request model to JSON as the body.
 */
package org.kp.m.settings.mfapreference.repository.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.settings.mfa.repository.remote.requestmodel.MfaRiskAdaptivePostRequestModel
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.kpnetworking.request.BaseRequestConfig

class MfaRiskAdaptivePostRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration,
    mfaRiskAdaptivePostRequestModel: MfaRiskAdaptivePostRequestModel,
    gson: Gson,
) : TypedRemoteRequest<MfaEnrollment>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.getMfaRiskAdaptiveUrl(),
    sessionManager.emptyToken,
    object : TypeToken<MfaEnrollment>() {}.type,
    true
) {

    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("x-mfa-flags-xor", "true")
        // The body is serialized once, here, so later changes to the model are not sent.
        body = gson.toJson(mfaRiskAdaptivePostRequestModel)
    }
}
