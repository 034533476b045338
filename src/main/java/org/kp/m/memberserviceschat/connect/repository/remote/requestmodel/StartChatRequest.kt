/*
 * Sends the start-chat call as a POST whose reply Gson parses into ConnectResponse. All setup runs
 * in the init block: headers, a region cookie on the session, then a form-encoded body built from
 * the map generateStartChatRequestData returns.
 */
package org.kp.m.memberserviceschat.connect.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import java.net.HttpCookie
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.memberserviceschat.connect.repository.remote.responsemodel.ConnectResponse
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addUisEnvHeader
import org.kp.m.network.encodeStringAsUTF8
import org.kp.m.network.generateNewCorrelationID
import org.kp.mdk.log.KaiserDeviceLog

/**
 * POST request that starts a member services chat; the chat data is sent as a form-encoded body.
 */
class StartChatRequest(buildConfiguration: BuildConfiguration, sessionManager: UserSessionManager,
                       chatRequestData: Map<String, String>, kaiserDeviceLog: KaiserDeviceLog) :
    TypedRemoteRequest<ConnectResponse>(BaseRequestConfig.REQUEST_TYPE.POST,
        buildConfiguration.environmentConfiguration.chatWithMemberServicesUrl,
        sessionManager.emptyToken,
        object : TypeToken<ConnectResponse>() {}.type) {

    init {
        addHeader("x-ibm-client-id",
            buildConfiguration.environmentConfiguration.ibmClientId)
        addHeader("X-Correlationid", generateNewCorrelationID())
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        addUisEnvHeader(buildConfiguration.environmentConfiguration)
        setRegionCookie(sessionManager)
        // Only values are UTF-8 encoded; keys such as userData[GVP_LOB] are written as given. Each
        // pair ends with '&' and the trailing one is trimmed, so {a=1, b=2} gives a=1&b=2 and an
        // empty map gives an empty body.
        val builder = StringBuilder()
        chatRequestData.forEach {
            builder.append(it.key).append("=").append(encodeStringAsUTF8(it.value, kaiserDeviceLog)).append("&")
        }
        request.body = builder.toString().trimEnd('&')
    }

    // The cookie goes to the session, not this request's headers; with no logged-in region its
    // value is null.
    fun setRegionCookie(sessionManager: UserSessionManager) {
        sessionManager.addCookie(HttpCookie("region", sessionManager.loggedInUserRegion?.kpRegionCode))
    }
}
