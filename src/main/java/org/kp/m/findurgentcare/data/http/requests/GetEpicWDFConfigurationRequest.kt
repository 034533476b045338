/*
 * Defines a GET request to the message-center header URL. It is authorized with the session's
 * emptyToken, and Gson parses the body into EpicWDFConfigurationResponse through the TypeToken.
 */
package org.kp.m.findurgentcare.data.http.requests

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.findurgentcare.data.model.EpicWDFConfigurationResponse
import org.kp.m.network.TypedRemoteRequest

class GetEpicWDFConfigurationRequest (kpEnvConfig: EnvironmentUrls, sessionManager: UserSessionManager) : TypedRemoteRequest<EpicWDFConfigurationResponse> (
        BaseRequestConfig.REQUEST_TYPE.GET,
        kpEnvConfig.messageCenterUrlGetMessageHeader,
        sessionManager.emptyToken,
        object : TypeToken<EpicWDFConfigurationResponse?>() {}.type
    ) {
        companion object {
            const val AKP_MSG_HDR_LST_RECV_NOT_DELETED_DATE_DESC = "AKP_MsgHdrLstRecvNotDeletedDateDsc"
            const val EPIC = "EPIC"
            const val ONE = "1"
        }

        // The three fixed headers are added at construction, so every instance sends the same
        // search target, system id and count.
        init {
            addHeader(
                "X-searchTarget",
                AKP_MSG_HDR_LST_RECV_NOT_DELETED_DATE_DESC
            )
            addHeader("X-systemID", EPIC)
            addHeader("X-count", ONE)
        }
}
