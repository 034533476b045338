/*
 * Builds a GET request for one attachment of a message and sends the session's access token as a
 * header. The reply goes to DownloadResponseConverter, so the result is a raw byte array rather
 * than parsed JSON.
 */
package org.kp.m.messages.composeepicmessage.repository.remote.requestmodel

import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.KpRequest
import org.kp.m.network.addAccessTokenHeader
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.mdk.log.KaiserDeviceLog

class DownloadAttachmentRequest(
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration,
    messageId: String,
    attachmentId: String,
    kaiserDeviceLog: KaiserDeviceLog
) : KpRequest(
        BaseRequestConfig.REQUEST_TYPE.GET,
        buildConfiguration.environmentConfiguration.getAttachmentUrl(messageId, attachmentId),
        "", DownloadResponseConverter(kaiserDeviceLog)
) {
    init {
        addAccessTokenHeader(sessionManager.accessToken)
    }
}
