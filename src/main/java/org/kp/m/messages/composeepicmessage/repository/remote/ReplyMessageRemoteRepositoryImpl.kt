/*
 * Remote source that loads the recipients for a relationship id: it runs a recipient request
 * through the request executor, tagged with the user GUID, and wraps the response in
 * DataResult.Success.
 */
package org.kp.m.messages.composeepicmessage.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.messages.composeepicmessage.repository.remote.requestmodel.GetEpicMessageRecipientRequest
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.MessageRecipientsResponse
import org.kp.m.network.RequestExecutor
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager

class ReplyMessageRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration
) : ComposeEpicRecipientsRemoteSource {

    companion object {
        private const val TAG = "ReplyMessageRemoteRepositoryImpl"
    }

    @SuppressWarnings("detekt.MaxLineLength")
    /**
     * Fetches the recipients for the given relationship id.
     */
    override fun getAllRecipients(relId: String): Single<DataResult<MessageRecipientsResponse>> =
        remoteApiExecutor.execute<MessageRecipientsResponse>(
            GetEpicMessageRecipientRequest(sessionManager, buildConfiguration, relId),
            TAG,
            sessionManager.userGUID
        ).map<DataResult<MessageRecipientsResponse>> {
            // Only success is mapped here. An executor error is not caught, so subscribers get a
            // failed Single, unlike the attachment source, which returns DataResult.Error.
            DataResult.Success(it)
        }
}
