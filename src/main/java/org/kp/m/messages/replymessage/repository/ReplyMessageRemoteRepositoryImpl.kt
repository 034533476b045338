/*
 * Fetches the reply recipients for a relationship id from the remote service. It builds a
 * GetMessageRecipientRequest from the session and build settings, runs it through the shared
 * request executor tagged with the user's guId, and wraps each decoded response in
 * DataResult.Success.
 */
package org.kp.m.messages.replymessage.repository

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.messages.replymessage.repository.requestmodel.GetMessageRecipientRequest
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse
import org.kp.m.network.RequestExecutor

class ReplyMessageRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration
) : ReplyRecipientsRepository {
    override fun getAllRecipients(relId: String):
            Single<DataResult<MessageRecipientsResponse>> {
        val request = GetMessageRecipientRequest(kpSessionManager, buildConfiguration, relId)
        // The string argument labels the call for the executor, and the guId ties it to the
        // current user. map only touches successful results, so an error from execute passes down
        // the Single unchanged rather than becoming a DataResult.
        return remoteApiExecutor.execute<MessageRecipientsResponse>(
            request,
            "Messages:ReplyMessageRemoteRepositoryImpl",
            kpSessionManager.guId
        ).map { data ->
            DataResult.Success(data)
        }
    }
}
