/*
 * Fetches the mailbox settings and the message list from the remote service. Each method builds
 * its typed request from the session manager and build configuration. It hands that request to the
 * shared request executor, along with a fixed log tag and the user's GUID. The decoded response is
 * then wrapped in DataResult.Success. The two calls are independent and need no set order.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote

import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel.GetAllMessagesRequest
import org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel.GetMessageConfigRequest
import org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel.MailboxMessageListRequestData
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.ListMessageMailboxResponse
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.MessageConfigResponse
import org.kp.m.network.RequestExecutor

class MessageListRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val sessionManager: UserSessionManager,
    private val buildConfiguration: BuildConfiguration
) : MailboxRemoteDataSource {

    /**
     * Every value reaching the map is wrapped as a success; the explicit type argument widens the
     * Single from the raw response to DataResult.
     */
    override fun downloadMessageConfig(): Single<DataResult<MessageConfigResponse>> =
        remoteApiExecutor.execute<MessageConfigResponse>(
            GetMessageConfigRequest(sessionManager, buildConfiguration),
            "Messages:MessageListRemoteRepositoryImpl",
            sessionManager.userGUID
        ).map<DataResult<MessageConfigResponse>> {
            DataResult.Success(it)
        }


    /**
     * The return type is DataResult<*>, so callers must cast the success payload back to
     * ListMessageMailboxResponse themselves.
     */
    override fun downloadMessageForInbox(
        mailboxMessageListRequestData: MailboxMessageListRequestData
    ): Single<DataResult<*>> =
        remoteApiExecutor.execute<ListMessageMailboxResponse>(
            GetAllMessagesRequest(sessionManager, buildConfiguration, mailboxMessageListRequestData),
            "Messages:MessageListRemoteRepositoryImpl",
            sessionManager.userGUID
        ).map<DataResult<*>> {
            DataResult.Success(it)
        }
}
