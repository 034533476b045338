/*
 * Builds a GET to the my-care-team BFF URL that expects a MyCareTeamResponse. It takes nothing
 * from the caller beyond the session and environment config, and it identifies the user only
 * through headers drawn from the session.
 */
package org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.MyCareTeamResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader

class MyCareTeamRequest(kpSessionManager: SessionManager, envConfig: EnvironmentUrls) :
    TypedRemoteRequest<MyCareTeamResponse>(
        BaseRequestConfig.REQUEST_TYPE.GET, envConfig.myCareTeamBffUrl,
        kpSessionManager.emptyToken, object : TypeToken<MyCareTeamResponse>() {}.type
    ) {

    override val requiresDataValidation: Boolean = true

    companion object {}

    init {
        // Accepts any media type in the reply, while the type token still expects the body to map
        // to MyCareTeamResponse.
        addHeader("Accept", "*/*")
        addHeader("X-CorrelationID", kpSessionManager.correlationID)
        addEnvHeader(envConfig)
        addHeader("X-guid", kpSessionManager.guId)
    }
}
