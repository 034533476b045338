/*
 * Builds the POST that ends one chat at the chat base URL plus "/<chatId>/disconnect", with
 * replies parsed by DisconnectChatResponseConverter. The init block adds the client id, a
 * correlation id, the form content type and the UIS environment header, then sets a URL-form body
 * built from DisconnectChatData.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import com.google.gson.Gson
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.memberserviceschat.chat.repository.remote.converters.DisconnectChatResponseConverter
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.DisconnectChatResponse
import org.kp.m.network.addUisEnvHeader
import org.kp.m.network.encodeStringAsUTF8
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.usersession.usecase.UserSessionManager

class DisconnectChatRequest(
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager,
    disconnectChatData: DisconnectChatData,
    chatId: String,
    gson: Gson,
    kaiserDeviceLog: KaiserDeviceLog
) : TimeoutRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.chatWithMemberServicesUrl + "/" + chatId + "/disconnect",
    DisconnectChatResponseConverter(gson, kaiserDeviceLog)
) {
    init {
        addHeader("x-ibm-client-id", buildConfiguration.environmentConfiguration.getIbmClientId())
        // Each constructed request gets its own freshly generated id.
        addHeader("X-Correlationid", generateNewCorrelationID())
        addHeader("Content-Type", "application/x-www-form-urlencoded")
        addUisEnvHeader(buildConfiguration.environmentConfiguration)
        // The body has the shape alias=…&secureKey=…&userId=…, with each value passed through
        // encodeStringAsUTF8 before the fields are joined, to match the form Content-Type set
        // above.
        setBody(
            ("alias=" + encodeStringAsUTF8(disconnectChatData.alias, kaiserDeviceLog) +
                    "&secureKey=" + encodeStringAsUTF8(disconnectChatData.secureKey, kaiserDeviceLog) +
                    "&userId=" + encodeStringAsUTF8(disconnectChatData.userId, kaiserDeviceLog)
            )
        )
    }
}
