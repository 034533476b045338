package org.kp.m.memberserviceschat

import android.app.Application
import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.memberchatprovider.MemberChatStore
import org.kp.m.memberserviceschat.chat.ChatDataChangeSourceImpl
import org.kp.m.memberserviceschat.chat.repository.remote.RemoteChatDataSource
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.DisconnectChatResponse
import org.kp.m.memberserviceschat.chat.repository.remote.responsemodel.RefreshResponse
import org.kp.m.memberserviceschat.chat.usecase.ChatUseCaseImpl
import org.kp.m.memberserviceschat.repository.local.ChatDataSource
import org.kp.m.memberserviceschat.repository.local.ChatLocalStorage
import org.kp.m.memberserviceschat.repository.local.model.ChatData
import org.kp.m.memberserviceschat.repository.remote.responsemodel.EventType
import org.kp.m.sharedfeatures.memberserviceschat.repository.local.ActiveChatLocalRepository
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.Optional2
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 26 (member services chat): the chat the member connected to (the back-end stand-in's
 * connect answer) is kept; a refresh brings the agent's line and moves the transcript position on,
 * the member's line is sent for the same chat, and ending the chat marks the kept chat ended, after
 * which polling stops. The chat service answers from the back-end stand-in's data files.
 */
@RunWith(RobolectricTestRunner::class)
class ChatUseCaseTest {

    private val chatDir = Paths.get("stubs/backend/data/kp/mycare/api/kpd/genesyschat/v1/chat")
    private fun <T> answer(file: String, type: Class<T>): T =
        Gson().fromJson(String(Files.readAllBytes(chatDir.resolve(file))), type)

    private val sentLines = mutableListOf<Pair<String, String>>()
    private val refreshedFrom = mutableListOf<Int>()

    private val chatService = object : RemoteChatDataSource {
        override fun refresh(chatDataEntity: ChatData, index: Int): Single<DataResult<*>> {
            refreshedFrom += index
            return Single.just(DataResult.Success(answer("ChatInbound/${chatDataEntity.chatId}/refresh.json", RefreshResponse::class.java)))
        }

        override fun sendMessage(message: String, chatDataEntity: ChatData): Single<DataResult<*>> {
            sentLines += chatDataEntity.chatId to message
            return Single.just(DataResult.Success(answer("ChatInbound/${chatDataEntity.chatId}/send.json", RefreshResponse::class.java)))
        }

        override fun uploadFile(chatDataEntity: ChatData, filePath: String): Single<DataResult<*>> = throw UnsupportedOperationException()
        override fun downloadFile(chatDataEntity: ChatData, fileId: String, fileName: String): Single<DataResult<*>> = throw UnsupportedOperationException()

        override fun disconnectChat(chatDataEntity: ChatData): Single<DataResult<DisconnectChatResponse>> =
            Single.just(DataResult.Success(answer("ChatInbound/${chatDataEntity.chatId}/disconnect.json", DisconnectChatResponse::class.java)))

        override fun getAemContentForMemberServiceChat(): Single<DataResult<*>> = throw UnsupportedOperationException()
    }

    /** The kept chat (the app keeps it in its chat database). */
    private val keptChat = object : ChatDataSource {
        var chat: ChatData? = null
        override fun getChatData(): Single<ChatData> = chat?.let { Single.just(it) } ?: Single.error(IllegalStateException("no chat"))
        override fun setChatData(chatDataEntity: ChatData?): Single<Long> {
            chat = chatDataEntity
            return Single.just(1L)
        }
    }

    private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.firstOrNull { it.first == method.name }?.second
                ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private val useCase = ChatUseCaseImpl.create(
        chatService,
        keptChat,
        ChatDataChangeSourceImpl,
        MemberChatStore,
        unused<ChatLocalStorage>(),
        unused<UserSessionManager>("getUserGUID" to "member-guid"),
        RuntimeEnvironment.getApplication() as Application,
        unused<EntitlementRepository>(),
        unused<ActiveChatLocalRepository>(),
        unused<ActiveChatUseCase>()
    )

    @Test
    fun chatConnectsExchangesLinesAndEnds() {
        // Connected: the connect answer names the chat, its keys and where its transcript goes on.
        val connected = answer("ChatInbound.json", RefreshResponse::class.java)
        keptChat.setChatData(
            ChatData(connected.chatId, connected.secureKey!!, connected.alias, connected.nextPosition!!, connected.userId!!, "member-guid", "MEMBER_SERVICES")
        )
        val published = ChatDataChangeSourceImpl.chatDataChangeObservable.test()

        // A refresh brings the agent's greeting; polling goes on.
        assertFalse(useCase.beginChat(null).blockingGet())
        assertEquals(listOf(2), refreshedFrom)
        val reply = ((published.values().last() as Optional2.Some).value as DataResult.Success<*>).data as RefreshResponse
        assertEquals("Hello, how can I help you today?", reply.messages.last { it.eventType == EventType.MESSAGE }.text)
        assertEquals(4, keptChat.chat!!.nextPosition)
        assertTrue(keptChat.chat!!.unReadMessageAvailable)

        // The member's line goes to the same chat.
        assertTrue(useCase.sendMessage("I have a question about my bill").blockingGet() is DataResult.Success)
        assertEquals(listOf("stand-in-chat" to "I have a question about my bill"), sentLines)

        // Ending the chat marks the kept chat ended; the next poll stops without asking the service.
        val ended = useCase.endChat().blockingGet() as DataResult.Success
        assertTrue(ended.data.chatEnded)
        assertTrue(keptChat.chat!!.endChat)
        assertTrue(useCase.beginChat(null).blockingGet())
        assertEquals(listOf(2), refreshedFrom)
    }

    @Test
    fun withoutAKeptChatPollingStopsAndNothingIsSent() {
        assertTrue(useCase.beginChat(null).blockingGet())
        assertTrue(refreshedFrom.isEmpty())
        assertTrue(useCase.sendMessage("hello").blockingGet() is DataResult.Error)
        assertTrue(sentLines.isEmpty())
        assertTrue(useCase.isLoggedInUserSameAsPreviousSessionUser().blockingGet())
    }
}
