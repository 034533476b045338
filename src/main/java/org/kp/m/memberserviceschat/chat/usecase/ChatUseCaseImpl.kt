/*
 * Each operation starts from the kept ChatData, read as a Single from chatLocalRepository.
 * sendMessage, uploadFileAttachment and endChat go through withChat, which turns any failure into
 * a DataResult.Error value instead of a failed Single. clearUnReadMessageCount is the one method
 * that subscribes by itself; it keeps its subscription in disposables until clearDisposable.
 */
package org.kp.m.memberserviceschat.chat.usecase

import android.app.Application
import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.m.memberserviceschat.chat.ChatDataChangeSource
import org.kp.m.memberserviceschat.chat.repository.remote.RemoteChatDataSource
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.DisconnectChatResponse
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.MessageUserData
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.RefreshResponse
import org.kp.m.memberserviceschat.repository.local.ChatDataSource
import org.kp.m.memberserviceschat.repository.local.ChatLocalStorage
import org.kp.m.memberserviceschat.repository.local.model.ChatData
import org.kp.m.memberserviceschat.repository.remote.responsemodel.EventType
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChatIntentResponse
import org.kp.m.memberserviceschat.repository.remote.responsemodel.Message
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase
import org.kp.mobile.core.DataResult

/**
 * The running member services chat: the chat the member connected to is kept in the local chat
 * data (its id, keys and next transcript position); refreshing it asks the whole transcript (the
 * chat screen shows each refresh's messages as its list), publishes it through the data change
 * source and moves the position on (a new position marks unread lines); sending, uploading and
 * ending go to the chat service for that chat.
 */
class ChatUseCaseImpl private constructor(
    private val chatRemoteRepository: RemoteChatDataSource,
    private val chatLocalRepository: ChatDataSource,
    private val chatDataChangeNotifier: ChatDataChangeSource,
    private val memberServicesChatUnreadChangeNotifier: MemberChatProvider,
    private val chatIntentLocalRepository: ChatLocalStorage,
    private val sessionManager: UserSessionManager,
    private val context: Application,
    private val entitlementsManager: EntitlementRepository,
    private val activeChatLocalRepository: ActiveChatLocalRepository,
    private val activeChatUseCase: ActiveChatUseCase
) : ChatUseCase {

    /**
     * Holds the subscriptions started by clearUnReadMessageCount.
     */
    private val disposables = CompositeDisposable()

    /**
     * The constructor is private, so create is the only way to build an instance.
     */
    companion object Factory {
        // Key names returned together by getParametersForQualtrics.
        private const val QUALTRICS_EMBEDDED_DATA = "chatId"
        private const val QUALTRICS_TARGET_ZONE = "memberGUID"

        fun create(
            chatRemoteRepository: RemoteChatDataSource,
            chatLocalRepository: ChatDataSource,
            chatDataChangeNotifier: ChatDataChangeSource,
            memberServicesChatUnreadChangeNotifier: MemberChatProvider,
            chatIntentLocalRepository: ChatLocalStorage,
            sessionManager: UserSessionManager,
            context: Application,
            entitlementsManager: EntitlementRepository,
            activeChatLocalRepository: ActiveChatLocalRepository,
            activeChatUseCase: ActiveChatUseCase
        ): ChatUseCase = ChatUseCaseImpl(
            chatRemoteRepository, chatLocalRepository, chatDataChangeNotifier, memberServicesChatUnreadChangeNotifier,
            chatIntentLocalRepository, sessionManager, context, entitlementsManager, activeChatLocalRepository,
            activeChatUseCase
        )
    }

    /**
     * One refresh of the running chat. Emits true when polling should stop: no chat is kept, the
     * chat has ended, or the refresh failed.
     */
    override fun beginChat(token: String?): Single<Boolean> =
        chatLocalRepository.chatData
            .flatMap { chatData ->
                if (chatData.endChat) {
                    // An ended chat stops polling without calling the chat service.
                    Single.just(true)
                } else {
                    // The refresh always asks from position 0 whatever nextPosition is kept, which
                    // is why each response carries the whole transcript.
                    chatRemoteRepository.refresh(chatData, 0).flatMap { result ->
                        chatIntentLocalRepository.setRefreshResponse(result)
                        // Every result, failures included, is stored and published before the
                        // success check, so listeners see errors as well.
                        chatDataChangeNotifier.publishDataChange(result)
                        // A non-success result, or a Success whose data is not a RefreshResponse,
                        // ends polling.
                        val response = (result as? DataResult.Success<*>)?.data as? RefreshResponse
                        if (response == null) {
                            Single.just(true)
                        } else {
                            // Example: with a kept nextPosition of 5, a response position of 8
                            // means new messages. A null position compares 0 > 5, which is false,
                            // and keeps 5.
                            val hasNewMessages = (response.nextPosition ?: 0) > chatData.nextPosition
                            // The unread flag is ORed, so a later refresh with nothing new does
                            // not clear it; only clearUnReadMessageCount resets it. After the
                            // write, the chat's ended flag is what the Single emits.
                            chatLocalRepository.setChatData(
                                chatData.copy(
                                    nextPosition = response.nextPosition ?: chatData.nextPosition,
                                    endChat = response.chatEnded,
                                    unReadMessageAvailable = chatData.unReadMessageAvailable || hasNewMessages
                                )
                            ).map { response.chatEnded }
                        }
                    }
                }
            }
            .onErrorReturn { true }

    /**
     * The service result is re-typed as a RefreshResponse result; a failed chat-data read becomes
     * an Error.
     */
    override fun sendMessage(message: String): Single<DataResult<RefreshResponse>> =
        withChat { chatData -> chatRemoteRepository.sendMessage(message, chatData).map { it.asRefresh() } }

    override fun uploadFileAttachment(filePath: String): Single<DataResult<RefreshResponse>> =
        withChat { chatData -> chatRemoteRepository.uploadFile(chatData, filePath).map { it.asRefresh() } }

    override fun endChat(): Single<DataResult<DisconnectChatResponse>> =
        withChat { chatData ->
            chatRemoteRepository.disconnectChat(chatData).flatMap { result ->
                val ended = (result as? DataResult.Success<DisconnectChatResponse>)?.data?.chatEnded == true
                // Only a Success whose chatEnded is true marks the kept chat ended; an Error or
                // false leaves it, so beginChat keeps refreshing it.
                if (ended) {
                    // After the write, the caller gets the service result unchanged.
                    chatLocalRepository.setChatData(chatData.copy(endChat = true)).map { result }
                } else {
                    Single.just(result)
                }
            }
        }

    /**
     * Attachment data is cleared at call time, before the returned Single is subscribed to.
     */
    override fun clearChatHistory(): Single<Long> {
        chatIntentLocalRepository.clearChatFileAttachmentData()
        return chatLocalRepository.setChatData(null)
    }

    /**
     * True when no chat is kept or the kept chat was started by the member signed in now.
     */
    override fun isLoggedInUserSameAsPreviousSessionUser(): Single<Boolean> =
        chatLocalRepository.chatData
            .map { it.userGuId == sessionManager.userGUID }
            .onErrorReturn { true }

    /**
     * clear, unlike dispose, leaves the container usable, so later clearUnReadMessageCount calls
     * still register.
     */
    override fun clearDisposable() {
        disposables.clear()
    }

    /**
     * The entitlement is checked for whoever is signed in at the moment of each call.
     */
    override fun isEndChatEnabled(): Boolean =
        entitlementsManager.hasEntitlement(sessionManager.userGUID, Entitlement.KP_MEMBER_END_SERVICE_CHAT)

    /**
     * The embedded-data pair comes first and the member GUID pair second. Here context is the
     * String parameter, not the Application.
     */
    override fun getQualtricsProperties(
        embeddedData: String,
        targetZoneId: String,
        context: String
    ): List<Pair<String, String>> = listOf(
        Pair(embeddedData, context),
        Pair(targetZoneId, sessionManager.userGUID)
    )

    /**
     * Content is stored locally only on success: null list entries are dropped, and null lists are
     * stored as empty.
     */
    override fun getAemContentForMemberServiceChat(): Single<DataResult<MemberServicesChatIntentResponse>> =
        chatRemoteRepository.aemContentForMemberServiceChat.map { result ->
            @Suppress("UNCHECKED_CAST")
            when (result) {
                is DataResult.Success<*> -> {
                    // If the data is some other type, this cast throws, and the Single fails
                    // instead of emitting a DataResult.
                    val response = result.data as MemberServicesChatIntentResponse
                    chatIntentLocalRepository.setChatIntentResponse(
                        response.memberServicesChat,
                        response.chatWithContactUs?.filterNotNull().orEmpty(),
                        response.chatWithOnlineCare?.filterNotNull().orEmpty(),
                        response.chatWithPharmacy?.filterNotNull().orEmpty(),
                        response.clickToChatHelp
                    )
                    // The result itself is passed on unchanged after storing.
                    result as DataResult<MemberServicesChatIntentResponse>
                }
                else -> result as DataResult<MemberServicesChatIntentResponse>
            }
        }

    /**
     * Passed as embeddedData and targetZoneId to getQualtricsProperties, they give ("chatId",
     * context) and ("memberGUID", userGUID).
     */
    override fun getParametersForQualtrics(): Single<Pair<String, String>> =
        Single.just(Pair(QUALTRICS_EMBEDDED_DATA, QUALTRICS_TARGET_ZONE))

    /**
     * Counts the sender's text messages, once each (keyed by transcript index, so a message seen
     * again on a later refresh is not counted twice).
     */
    override fun getMessageCountPerUser(message: Message, responseValueMap: Map<String, Int>): Map<String, Int> =
        if (message.eventType == EventType.MESSAGE) {
            // Example: {"3":1} with message index 3 stays {"3":1}, while index 4 gives
            // {"3":1,"4":1}. The map's size is the count.
            responseValueMap + (message.index.toString() to 1)
        } else {
            // Events other than MESSAGE leave the map as it was.
            responseValueMap
        }

    override fun clearUnReadMessageCount() {
        // Errors are dropped: a failed read or write yields 0L, and the error handler does
        // nothing.
        disposables.add(
            chatLocalRepository.chatData
                .flatMap { chatLocalRepository.setChatData(it.copy(unReadMessageAvailable = false)) }
                .onErrorReturn { 0L }
                .subscribe({}, {})
        )
    }

    /**
     * A message with no fileId gives null without touching storage; the same holds for the two
     * readers below.
     */
    override fun getFileByteArray(userData: MessageUserData): ByteArray? =
        userData.fileId?.let { chatIntentLocalRepository.getFileByteArray(it) }

    override fun getTextFile(userData: MessageUserData): String? =
        userData.fileId?.let { chatIntentLocalRepository.getTextFile(it) }

    override fun getImageBitmap(userData: MessageUserData): Bitmap? =
        userData.fileId?.let { chatIntentLocalRepository.getImageBitmap(it) }

    /**
     * Both a failed read of the kept chat and a failing call come back as DataResult.Error.
     */
    private fun <T> withChat(call: (ChatData) -> Single<DataResult<T>>): Single<DataResult<T>> =
        chatLocalRepository.chatData
            .flatMap { call(it) }
            .onErrorReturn { DataResult.Error(it) }

    /**
     * Success is rebuilt around the cast data; any other result carries no data, so it passes
     * through unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun DataResult<*>.asRefresh(): DataResult<RefreshResponse> = when (this) {
        is DataResult.Success<*> -> DataResult.Success(data as RefreshResponse)
        else -> this as DataResult<RefreshResponse>
    }
}
