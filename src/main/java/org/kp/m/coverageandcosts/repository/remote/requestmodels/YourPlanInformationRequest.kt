/*
 * Builds a GET request for member plan information from the environment config's plan information
 * URL, parsed as YPIMemberInformation. Like the accumulator request, it sends the caller's
 * correlation ID and relative ID plus the environment header.
 */
package org.kp.m.coverageandcosts.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.coverageandcosts.repository.remote.responsemodels.YPIMemberInformation
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.kpnetworking.request.BaseRequestConfig

/**
 * This class represents a YourPlanInformation request and contains all the headers/config needed to make this network call.
 */

class YourPlanInformationRequest(
    kpSessionManager: SessionManager,
    envConfig: EnvironmentUrls,
    correlationId: String,
    relativeID: String
) :
    TypedRemoteRequest<YPIMemberInformation>(
        BaseRequestConfig.REQUEST_TYPE.GET, envConfig.getYourPlanInformationUrl(), kpSessionManager.emptyToken,
        responseType = object : TypeToken<YPIMemberInformation>() {}.type
    ) {

    init {
        addHeader("X-Correlationid", correlationId)
        // The relId header takes the caller's relativeID, where the member transition request
        // sends the fixed value self.
        addHeader("X-relId", relativeID)
        addEnvHeader(envConfig)
    }
}
