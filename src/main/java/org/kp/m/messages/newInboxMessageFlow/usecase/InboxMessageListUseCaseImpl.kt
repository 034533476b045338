/*
 * Downloads the inbox message list from the remote data source, stores it in the local data
 * source, and reads stored inbox messages back for a relationship and folder. On a Success result,
 * doOnSuccess writes the primary user info and messages, then each proxy mailbox's messages and
 * user info. Each insert is blocked on with blockingAwait, so the writes run in sequence and the
 * Single emits to the caller only after they finish. Any exception from the remote call, the cast
 * or an insert reaches onErrorReturn and becomes DataResult.Error.
 */
package org.kp.m.messages.newInboxMessageFlow.usecase

import android.content.Context
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.messages.messagecentermailbox.repository.local.MailboxLocalDataSource
import org.kp.m.messages.messagecentermailbox.repository.remote.MailboxRemoteDataSource
import org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel.MailboxMessageListRequestData
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.ListMessageMailboxResponse

class InboxMessageListUseCaseImpl(
    private val messageListLocalRepository: MailboxLocalDataSource,
    private val messageListRemoteRepository: MailboxRemoteDataSource
) : InboxMessageUseCase {
    /**
     * Results other than DataResult.Success pass through unchanged and write nothing locally, so
     * only a successful download changes stored data.
     */
    override fun downloadMessageForInbox(
        mailboxMessageListRequestData: MailboxMessageListRequestData,
        context: Context,
        isMyChartEnabled: Boolean
    ): Single<DataResult<*>> {
        return messageListRemoteRepository.downloadMessageForInbox(mailboxMessageListRequestData)
            .doOnSuccess {
                when (it) {
                    is DataResult.Success<*> -> {
                        // The Success payload is cast without a check; if it is another type, the
                        // ClassCastException ends up as DataResult.Error rather than a crash.
                        val inboxMessageResponse: ListMessageMailboxResponse =
                            it.data as ListMessageMailboxResponse
                        // Primary user info is written before its messages, and each write must
                        // complete before the next one starts.
                        messageListLocalRepository.insertUserInfo(
                            inboxMessageResponse.kanaMessages.bffUserInfo,
                            "KP_EBIZ", context
                        ).blockingAwait()

                        // The user and mailbox ids come from the response's user info, while the
                        // member and folder come from the original request; hasMoreMessages is
                        // stored with the batch.
                        messageListLocalRepository.insertMessages(
                            inboxMessageResponse.kanaMessages.bffMessageList,
                            "KP_EBIZ",
                            inboxMessageResponse.kanaMessages.bffUserInfo.mUserId,
                            inboxMessageResponse.kanaMessages.bffUserInfo.mMailboxId,
                            mailboxMessageListRequestData.mMember,
                            inboxMessageResponse.kanaMessages.hasMoreMessages,
                            mailboxMessageListRequestData.mFolder,
                            context
                        ).blockingAwait()

                        // Proxy mailboxes are stored locally only when MyChart is disabled
                        if(!isMyChartEnabled) {
                            // A null or empty proxy list skips this block, so only the primary
                            // mailbox is stored.
                            if (!inboxMessageResponse.proxyMessageList.isNullOrEmpty()) {
                                for (index in inboxMessageResponse.proxyMessageList.indices) {
                                    // For proxies the order is reversed (messages, then user
                                    // info), and the proxy's delegate id takes the argument slot
                                    // that the primary insert fills with the request's member.
                                    messageListLocalRepository.insertMessages(
                                        inboxMessageResponse.proxyMessageList[index].bffMessageList, "EPIC",
                                        inboxMessageResponse.proxyMessageList[index].bffUserInfo.mUserId,
                                        inboxMessageResponse.proxyMessageList[index].bffUserInfo.mMailboxId,
                                        inboxMessageResponse.proxyMessageList[index].bffUserInfo.mDelegateId,
                                        inboxMessageResponse.proxyMessageList[index].hasMoreMessages,
                                        mailboxMessageListRequestData.mFolder,
                                        context
                                    ).blockingAwait()

                                    messageListLocalRepository.insertUserInfo(
                                        inboxMessageResponse.proxyMessageList[index].bffUserInfo,
                                        "EPIC", context
                                    ).blockingAwait()
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }

            }.onErrorReturn { DataResult.Error(it) }
    }

    /**
     * The local list is wrapped in DataResult.Success, and a local read failure becomes
     * DataResult.Error instead of an error signal.
     */
    override fun getAllInboxMessage(relID: String, context: Context, folder: String): Single<DataResult<*>> {
        return messageListLocalRepository.getAllInboxMessage(relID,context,folder).map<DataResult<*>> { DataResult.Success(it) }.onErrorReturn { DataResult.Error(it) }
    }
}
