/*
 * Fetches a relId's message recipients from the network. loadRecipients builds a recipient request
 * from the session manager, the build configuration and the relId. It runs that request through
 * the request executor with a fixed tag string and the session's guId, then wraps each response it
 * receives in DataResult.Success.
 */
package org.kp.m.messages.createmessage.repository.remote

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.messages.replymessage.repository.requestmodel.GetMessageRecipientRequest
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse
import org.kp.m.network.RequestExecutor
import org.kp.mobile.core.DataResult

class CreateMessageRemoteRepository(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
) : CreateMessageRemoteDataSource {

    companion object {}

    override fun loadRecipients(relId: String): Single<DataResult<MessageRecipientsResponse>> =
        remoteApiExecutor.execute<MessageRecipientsResponse>(
            GetMessageRecipientRequest(
                kpSessionManager,
                buildConfiguration,
                relId,
            ),
            "Messages:CreateMessageRemoteRepositoryImpl",
            kpSessionManager.guId,
        ).map<DataResult<MessageRecipientsResponse>> {
            DataResult.Success(it)
        }
}
