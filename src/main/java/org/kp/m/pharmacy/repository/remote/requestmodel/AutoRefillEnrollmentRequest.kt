/*
 * Builds the GET request for auto-refill enrollment. It targets the auto-refill endpoint from the
 * environment configuration and is typed so the reply parses into AutoRefillEnrollmentResponse.
 * The init block turns off cache retrieval. It then adds a guid, the current locale and a fixed
 * source-application name on top of the shared default headers.
 */
package org.kp.m.pharmacy.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getCurrentLocaleOrDefaultString
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.addDefaultHeaders
import org.kp.m.pharmacy.repository.remote.responsemodel.AutoRefillEnrollmentResponse
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * This GET uses the same URL as the PUT in RxAutoRefillEnrollmentRequest.
 */
class AutoRefillEnrollmentRequest(sessionManager: SessionManager,
                                  buildConfiguration: BuildConfiguration) : TypedRemoteRequest<AutoRefillEnrollmentResponse>(BaseRequestConfig.REQUEST_TYPE.GET, buildConfiguration.getEnvironmentConfiguration().getAutoRefill(),
    sessionManager.emptyToken, object : TypeToken<AutoRefillEnrollmentResponse>() {}.type, true
) {

    init {
        setCanBeRetrievedViaCache(false)
        // The shared defaults are added first, and the three request-specific headers follow them.
        addDefaultHeaders(this, sessionManager, buildConfiguration)
        addHeader("X-guid", sessionManager.getGuId())
        addHeader("Accept-Language", getCurrentLocaleOrDefaultString())
        addHeader("X-sourceApplication", "ExampleMobileApp")
    }

    companion object
}
