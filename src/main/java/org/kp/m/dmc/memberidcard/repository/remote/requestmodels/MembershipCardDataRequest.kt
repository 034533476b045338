/*
 * Describes a GET request to the environment's dmcBffDetailsUrl, whose body is parsed as
 * MembershipCardResponse through a Gson TypeToken. The constructor arguments are sent as request
 * headers.
 */
package org.kp.m.dmc.memberidcard.repository.remote.requestmodels

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addEnvHeader
import org.kp.m.network.generateNewCorrelationID

class MembershipCardDataRequest(relIDs: String,
                                photoTimeStamps: String,
                                sessionManager: UserSessionManager,
                                kpEnvConfig: EnvironmentUrls) : TypedRemoteRequest<MembershipCardResponse>(
    BaseRequestConfig.REQUEST_TYPE.GET,
    kpEnvConfig.dmcBffDetailsUrl, sessionManager.emptyToken, object : TypeToken<MembershipCardResponse?>() {}.type,
    true) {
    companion object {}

    init {
        // The relId header is left out when relIDs is empty, while the photo-approved-date header
        // below is always added, even when its value is empty.
        if(relIDs.isNotEmpty())
            addHeader("X-relId", relIDs)
        addHeader("X-PHOTOAPPROVEDDATE", photoTimeStamps)
        addHeader("Accept", "application/json")
        // The correlation ID is generated once, at construction, so it stays fixed for the life of
        // this request object.
        addHeader("X-Correlationid", generateNewCorrelationID())
        addEnvHeader(kpEnvConfig)
    }
}
