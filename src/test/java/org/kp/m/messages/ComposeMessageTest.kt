package org.kp.m.messages

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.messages.IMessageConstant
import org.kp.app.messages.MessageStore
import org.kp.app.messages.MessagesModule
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.model.Message
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicAttachmentUseCase
import org.kp.m.messages.createmessage.viewmodel.CreateMessageEvent
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel
import org.kp.m.messages.repository.remote.MessagesRepositoryImpl
import org.kp.m.messages.usecase.MessagesUseCaseImpl
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 25, compose a new message: on the compose screen the member picks the recipient (the screen's
 * choices, R.array.send_message_to: the doctor's office or member services) and, for member services,
 * a category as the subject (R.array.kana_subjects), writes the message and sends it; the screen's view
 * model builds the message and sends it through the app's messages use case to the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeMessageTest {

    private var server: BackendServer? = null
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private val buildConfiguration = testBuildConfiguration()
    private val log = KaiserDeviceLogger
    private val session = KpSessionManager.getInstance()
    private val self = Proxy().apply { relationshipId = "110000001"; relation = "ADULT_SELF"; name = "Test Member"; status = "Active" }

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = startStandIn()
        session.setUser(UserProfile2().apply { guid = MEMBER_GUID; region = "NCA"; firstName = "Test"; lastName = "Member"; email = "test.member@example.org" })
        session.setUserSession(ProxyManager().apply { selfProxy = self })
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun composeViewModel(): CreateMessageViewModel {
        val executor = standInExecutor(standInToken("testuser", MEMBER_GUID))
        val module = MessagesModule.getInstance(log)
        val repository = MessagesRepositoryImpl(executor, answering<UserSessionManager>("getUserGUID" to MEMBER_GUID), buildConfiguration, log, Gson(), session, module)
        val messages = MessagesUseCaseImpl(answering(), answering(), answering(), log, repository, answering(), MessageStore.getInstance(), session)
        val noAttachments = answering<ComposeEpicAttachmentUseCase>("getAttachmentList" to Single.just(DataResult.Success(emptyList<Any>())))
        return CreateMessageViewModel(
            AnalyticsManager, answering(), answering(), messages, answering(), log, answering(), answering(),
            noAttachments, answering(), session, module, MessageStore.getInstance(), buildConfiguration, answering()
        )
    }

    @Test
    fun aMessageToMemberServicesIsSentWithItsCategory() {
        val recipient = app.resources.getStringArray(R.array.send_message_to)[1]
        val category = app.resources.getStringArray(R.array.kana_subjects)[0]
        assertEquals(app.getString(R.string.member_services), recipient)

        val viewModel = composeViewModel()
        val events = mutableListOf<CreateMessageEvent>()
        viewModel.viewEvents.observeForever { events.add(it.content) }
        viewModel.onSubjectTextChanged(category)
        viewModel.onMessageBodyTextChanged("Why was I billed twice for my last visit?")
        viewModel.sendMessageFromCreateMessage(
            self, IMessageConstant.MessageType.KANA, app.getString(R.string.message_proxy_sent), null, null,
            IMessageConstant.NewTileType.NONE, false, app.getString(R.string.message_sent_member_services),
            app.getString(R.string.message_kana_create_transaction_type), false
        )
        shadowOf(Looper.getMainLooper()).idle()

        val sent = (events.first() as CreateMessageEvent.PopulateMessageResult).message
        assertEquals(category, sent.subject)
        assertEquals("KANA", sent.system)
        assertEquals(buildConfiguration.environmentConfiguration.messageKanaEmailAddress, sent.toAddress)
        assertEquals("Why was I billed twice for my last visit?", sent.messageBody)
        assertEquals(Message.State.NEW, sent.state)
        assertEquals(CreateMessageEvent.MessageSentSuccessfully, events.last())
    }

    private companion object {
        const val MEMBER_GUID = "1000000025"
    }
}
