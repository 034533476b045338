/*
 * Builds a GET request to the configured care team URL, typed so its body parses as
 * MyCareTeamResponse. The constructor adds guid, correlation id and environment headers taken from
 * the session and environment config.
 */
package org.kp.m.dashboard.mycareteam.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.MyCareTeamResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class MyCareTeamRequest(kpSessionManager: SessionManager,
                        envConfig: EnvironmentUrls) : TypedRemoteRequest<MyCareTeamResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        envConfig.myCareTeamBffUrl,
        "",
        object : TypeToken<MyCareTeamResponse>() {}.type
) {
    override val requiresDataValidation = true

    init {
        addHeader("X-guid", kpSessionManager.guId)
        addHeader("X-CorrelationID", kpSessionManager.correlationID)
        addEnvHeader(envConfig)
    }
}
