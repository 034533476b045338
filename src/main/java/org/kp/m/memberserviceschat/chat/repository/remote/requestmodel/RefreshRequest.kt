/*
 * POSTs a refresh for one chat to the chat base URL plus "/<chatId>/refresh" with the session's
 * empty token and expects a RefreshResponse. Its headers match DisconnectChatRequest. The form
 * body carries the chat's alias, secure key and user id, plus the transcript position the caller
 * passes.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.RefreshResponse
import org.kp.m.memberserviceschat.repository.local.model.ChatData
import org.kp.m.network.TypedRemoteRequest
import org.kp.m.network.addUisEnvHeader
import org.kp.m.network.encodeStringAsUTF8
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.usersession.usecase.UserSessionManager

class RefreshRequest(
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager,
    chatData: ChatData,
    transcriptPosition: Int,
    kaiserDeviceLog: KaiserDeviceLog
) : TypedRemoteRequest<RefreshResponse>(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.chatWithMemberServicesUrl + "/" + chatData.chatId + "/refresh",
    sessionManager.emptyToken,
    object : TypeToken<RefreshResponse>() {}.type
) {
    init {
        addHeader("x-ibm-client-id", buildConfiguration.environmentConfiguration.getIbmClientId())
        // Each request object gets a freshly generated correlation id.
        addHeader("X-Correlationid", generateNewCorrelationID())
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        addUisEnvHeader(buildConfiguration.environmentConfiguration)
        // The text fields go through encodeStringAsUTF8, but transcriptPosition is an Int appended
        // as plain digits, so position 12 ends the body with "&transcriptPosition=12".
        setBody(
            ("alias=" + encodeStringAsUTF8(chatData.alias, kaiserDeviceLog) +
                    "&secureKey=" + encodeStringAsUTF8(chatData.secureKey, kaiserDeviceLog) +
                    "&userId=" + encodeStringAsUTF8(chatData.userId, kaiserDeviceLog) +
                    "&transcriptPosition=" + transcriptPosition
            )
        )
    }
}
