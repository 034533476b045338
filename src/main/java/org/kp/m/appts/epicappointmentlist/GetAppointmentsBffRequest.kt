package org.kp.m.appts.epicappointmentlist

import com.google.gson.reflect.TypeToken
import org.kp.m.commons.KpSessionManager
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addActiveActiveToken
import org.kp.m.network.addEnvHeader
import org.kp.m.network.KpNetworkConfig2
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager

/**
 * This class holds Remote call information for retrieving appointments
 */
class GetAppointmentsBffRequest(kpEnvConfig: EnvironmentUrls, sessionManager: UserSessionManager) :
    TypedRemoteRequest<EpicAppointments>(
        BaseRequestConfig.REQUEST_TYPE.GET,
        kpEnvConfig.epicAppointmentBffUrl,
        sessionManager.emptyToken,
        object : TypeToken<EpicAppointments>() {}.type,
        true) {

    // Unlike the confirm request, no X-relId header or member param is added, so the list is not
    // tied to a proxy relationship.
    init {
        addHeader("Content-Type", "application/json")
        // The correlation ID comes from the KpSessionManager singleton; the injected session
        // manager only supplies the empty token.
        addHeader("X-Correlationid", KpSessionManager.getInstance().correlationID)
        addActiveActiveToken(KpNetworkConfig2.getInstance())
        addEnvHeader(kpEnvConfig)
    }
}
