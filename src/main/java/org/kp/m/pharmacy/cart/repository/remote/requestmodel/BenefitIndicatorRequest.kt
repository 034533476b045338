/*
 * Builds a typed POST to the pharmacy benefit-indicator endpoint whose reply is parsed as
 * BenefitIndicatorResponse through the TypeToken.
 */
package org.kp.m.pharmacy.cart.repository.remote.requestmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.BenefitIndicatorResponse

class BenefitIndicatorRequest(
    sessionManager: SessionManager, buildConfiguration: BuildConfiguration,
    reqContent: BenefitIndicatorRequestModel, gson: Gson
) : TypedRemoteRequest<BenefitIndicatorResponse>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.pharmacyBenefitIndicatorUrl,
    sessionManager.emptyToken,
    object : TypeToken<BenefitIndicatorResponse>() {}.type, true
) {
    // The default headers are added first, then the X-guid header from the signed-in user, and
    // finally the model is serialised to JSON as the body.
    init {
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("X-guid", sessionManager.getUser().guid)
        body = gson.toJson(reqContent)
    }
}
