/*
 * Remote source for message attachments: it uploads a file path to a message and downloads
 * attachment bytes. Each call builds a request from the session and build configuration, runs it
 * through the request executor tagged with the user GUID, and turns the outcome into a DataResult.
 * Errors are caught and emitted as DataResult.Error, so the returned Single succeeds either way
 * and subscribers must check the result type.
 */
package org.kp.m.messages.composeepicmessage.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.messages.composeepicmessage.repository.remote.requestmodel.AddAttachmentRequest
import org.kp.m.messages.composeepicmessage.repository.remote.requestmodel.DownloadAttachmentRequest
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.AddAttachmentResponse
import org.kp.m.network.RequestExecutor
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager

class AttachmentRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog
) : ComposeEpicRemoteDataSource {
    companion object {
        private const val TAG = "Messages:AttachmentRepositoryImpl"
    }

    override fun saveAttachment(
        messageId: String,
        messageRelId: String,
        attachmentPath: String
    ): Single<DataResult<AddAttachmentResponse>> {
        // The request receives messageId, attachmentPath, then messageRelId, an order that differs
        // from this method's parameters.
        return remoteApiExecutor.execute<AddAttachmentResponse>(
            AddAttachmentRequest(
                buildConfiguration.getEnvironmentConfiguration(),
                sessionManager,
                messageId,
                attachmentPath,
                messageRelId
            ),
            TAG,
            sessionManager.userGUID
        ).map<DataResult<AddAttachmentResponse>> {
            // Uploads log both success and failure; downloads log neither.
            kaiserDeviceLog.i(TAG, "saveAttachment(): Success $it")
            DataResult.Success(it)
        }.onErrorReturn {
            kaiserDeviceLog.e(TAG, "saveAttachment(): Error $it")
            DataResult.Error(it)
        }
    }

    /**
     * The request takes messageId before attachmentID, the reverse of this method's parameters.
     */
    override fun downloadFile(attachmentID: String, messageId: String): Single<DataResult<ByteArray>> {
        return remoteApiExecutor.execute<ByteArray>(
            DownloadAttachmentRequest(
                sessionManager, buildConfiguration,
                messageId, attachmentID, kaiserDeviceLog
            ),
            TAG,
            sessionManager.userGUID
        ).map<DataResult<ByteArray>> {
            DataResult.Success(it)
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }
}
