/*
 * Builds a GET request for benefit data, parsed as HypwUserTypeResponse. Apart from method, URL
 * and token, everything is added in the init block: a client ID header from the environment
 * configuration, correlation, GUID, region and language headers from the session and app settings,
 * a fixed preference parameter, and composite-API and relative-ID markers. The final
 * addBcsEnvHeader step may add one more header depending on environment and region.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.coverageandcosts.repository.remote.responsemodels.HypwUserTypeResponse
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig

class HowYourPlanWorksRequest(
    sessionManager: SessionManager,
    buildConfiguration: BuildConfiguration
) :
    TypedRemoteRequest<HypwUserTypeResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.getEnvironmentConfiguration().getBenefitDataApiUrl(),
        sessionManager.emptyToken,
        responseType = object : TypeToken<HypwUserTypeResponse>() {}.type
    ) {

    init {
        addHeader("x-ibm-client-id", buildConfiguration.getEnvironmentConfiguration().getIbmClientId())
        addHeader("X-Correlationid", sessionManager.correlationID)
        addEnvHeader(buildConfiguration.getEnvironmentConfiguration())
        addHeader("X-guid", sessionManager.getUser().getGuid())
        addHeader("X-region", sessionManager.getUser().getRegion())
        addHeader("Accept-Language", getAppLanguageOrDefault())
        addParam("prefType", "DocumentPreference_All")
        addHeader("X-sourceApplication", "KPMOBILE-BFF")
        addHeader("x-compositeApi", "true")
        addHeader("X-relativeId", "self")
        addBcsEnvHeader(buildConfiguration.getEnvironmentConfiguration(), sessionManager.user)
    }

    // Adds the x-bcs-env header for MRN users outside the PROD environment
    fun addBcsEnvHeader(environmentConfiguration: EnvironmentUrls, user: UserProfile2) {
        // String.equals is case-sensitive. With environment value "PROD", no header is added. With
        // "prod" or any other value and region "MRN", x-bcs-env is set to perf. Any other region
        // never gets the header.
        if (!environmentConfiguration.getEnvironmentHeaderValue()
                .equals("PROD") && user.getRegion().equals("MRN")
        ) {
            addHeader("x-bcs-env", "perf")
        }
    }
}
