/*
 * Builds a POST request that sends one chat message to the chat URL for the given chatId, with
 * replies parsed by RefreshResponseConverter. The init block adds the client id, a fresh
 * correlation id, form content type and environment headers, then writes a URL-encoded form body
 * from SendMessageData.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import com.google.gson.Gson
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.memberserviceschat.chat.repository.remote.converters.RefreshResponseConverter
import org.kp.m.network.addUisEnvHeader
import org.kp.m.network.encodeStringAsUTF8
import org.kp.m.network.generateNewCorrelationID
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.usersession.usecase.UserSessionManager

internal class SendMessageRequest2(
    buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager,
    sendMessageData: SendMessageData,
    chatId: String,
    gson: Gson,
    kaiserDeviceLog: KaiserDeviceLog
) : TimeoutRequestConfig(
    BaseRequestConfig.REQUEST_TYPE.POST,
    buildConfiguration.environmentConfiguration.chatWithMemberServicesUrl + "/" + chatId + "/send",
    RefreshResponseConverter(gson, kaiserDeviceLog)
) {
    init {

        addHeader(
            "x-ibm-client-id",
            buildConfiguration.environmentConfiguration.ibmClientId
        )
        addHeader("X-Correlationid", generateNewCorrelationID())
        addHeader("Content-Type", "application/x-www-form-urlencoded")

        addUisEnvHeader(buildConfiguration.environmentConfiguration)


        // Every value except transcriptPosition goes through encodeStringAsUTF8 before being
        // joined with fixed keys, in the order alias, secureKey, userId, message, messageType.
        var body = ("alias=" + encodeStringAsUTF8(sendMessageData.alias, kaiserDeviceLog)
                + "&secureKey=" + encodeStringAsUTF8(sendMessageData.secureKey, kaiserDeviceLog)
                + "&userId=" + encodeStringAsUTF8(sendMessageData.userId, kaiserDeviceLog)
                + "&message=" + encodeStringAsUTF8(sendMessageData.message, kaiserDeviceLog)
                + "&messageType=" + encodeStringAsUTF8(sendMessageData.messageType, kaiserDeviceLog))

        // A null transcriptPosition leaves the key out. A value of 12 adds
        // "&transcriptPosition=12" unencoded at the end.
        sendMessageData.transcriptPosition?.let {
            body += "&transcriptPosition=$it"
        }

        // The body is set only once it is complete, after the optional position.
        setBody(body)
    }
}
