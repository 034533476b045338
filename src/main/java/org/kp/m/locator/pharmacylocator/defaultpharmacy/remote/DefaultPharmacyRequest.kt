/*
 * Builds a typed GET request for the default pharmacy endpoint, and Gson parses its body into
 * DefaultPharmacyResponse. The URL comes from the environment configuration and the request
 * carries the session manager's empty token. The init block runs when an instance is created and
 * attaches the environment, correlation, active-active and source-application headers before the
 * request is used.
 */
package org.kp.m.locator.pharmacylocator.defaultpharmacy.remote

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.responsemodel.DefaultPharmacyResponse
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

class DefaultPharmacyRequest constructor(
    kpSessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration
) :
    TypedRemoteRequest<DefaultPharmacyResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.defaultPharmacyUrl,
        kpSessionManager.emptyToken,
        object : TypeToken<DefaultPharmacyResponse?>() {}.type
    ) {

    init {
        // X-Env is added only when the configured environment header value is non-null;
        // addEnvHeader below also receives the whole environment configuration.
        buildConfiguration.environmentConfiguration.environmentHeaderValue?.let {
            addHeader(
                "X-Env", it
            )
        }
        // Each request instance generates its own new correlation ID, so reusing one instance
        // reuses that ID.
        addHeader(
            "X-Correlationid",
            generateNewCorrelationID()
        )
        addActiveActiveToken(KpNetworkConfig2.getInstance())
        addEnvHeader(buildConfiguration.environmentConfiguration)
        addHeader("X-sourceApplication", "KPMOBILE-BFF")
    }

    companion object
}
