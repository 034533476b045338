package org.kp.m.messages

import android.app.Application
import android.os.Environment
import android.os.Looper
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.messages.ImageFileCache
import org.kp.app.messages.MessageStore
import org.kp.app.messages.MessagesModule
import org.kp.app.messages.SystemType
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.model.Message
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.provider.ProviderAuthorities
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.messages.createmessage.viewmodel.CreateMessageEvent
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel
import org.kp.m.messages.data.model.bff.MessageDetailResponse
import org.kp.m.messages.data.provider.MessagesProvider
import org.kp.m.messages.messagecentermailbox.repository.local.MessageCenterRepository
import org.kp.m.messages.messagecentermailbox.repository.remote.MessageListRemoteRepositoryImpl
import org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel.MailboxMessageListRequestData
import org.kp.m.messages.newInboxMessageFlow.usecase.InboxMessageListUseCaseImpl
import org.kp.m.messages.presentation.contract.AttachmentDownloadView
import org.kp.m.messages.presentation.presenter.MessageAttachmentDownloadPresenter
import org.kp.m.messages.presentation.presenter.MessageDetailPresenter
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/**
 * Job 24, read a message and its attachment, reply: the detail screen's presenter loads a message from
 * the back-end stand-in (its body and attachment list, the body kept in the messages store), the
 * attachment screen's presenter downloads the attachment into the app's files, and the reply screen's
 * view model sends the reply through the app's messages use case; the sent folder then lists it. The
 * screens' own injection needs the app component, so their presenters and view model are driven directly.
 */
@RunWith(RobolectricTestRunner::class)
class MessageReadAndReplyTest {

    private var server: BackendServer? = null
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private val buildConfiguration = testBuildConfiguration()
    private val log = KaiserDeviceLogger
    private val session = KpSessionManager.getInstance()

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = startStandIn()
        DispatcherRegistry.init(DefaultDispatcher.DefaultDispatcherBuilder())
        standInExecutor(standInToken("testuser", MEMBER_GUID)) // sets the member's access token
        session.setUser(UserProfile2().apply { guid = MEMBER_GUID; region = "NCA"; firstName = "Test"; lastName = "Member"; email = "test.member@example.org" })
        session.setUserSession(ProxyManager().apply { selfProxy = Proxy().apply { relationshipId = SELF_REL_ID; relation = "ADULT_SELF"; status = "Active" } })
        session.createHashedPassword("member-password".toCharArray())
        session.createIvBytes()
        // The messages module's tables and folders, as signing in gives them.
        val module = MessagesModule.getInstance(log)
        module.setFilesDirectory(app.filesDir.path)
        module.setCacheDirectory(app.cacheDir.path)
        ImageFileCache.instance = null
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000)
        KPDatabaseHelper.instance = null
        KPDatabaseHelper.setAppModules(listOf(module))
        Robolectric.setupContentProvider(MessagesProvider::class.java, ProviderAuthorities.messagesAuthority)
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun <T> waitFor(value: () -> T?): T {
        val until = System.currentTimeMillis() + 20_000
        while (value() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value()!!
    }

    private fun mailbox(): InboxMessageListUseCaseImpl {
        val userSession = answering<UserSessionManager>("getUserGUID" to MEMBER_GUID, "getEmptyToken" to "")
        val remote = MessageListRemoteRepositoryImpl(standInExecutor(standInToken("testuser", MEMBER_GUID)), userSession, buildConfiguration)
        return InboxMessageListUseCaseImpl(MessageCenterRepository(log, session, MessageStore.getInstance()), remote)
    }

    @Suppress("UNCHECKED_CAST")
    private fun subjects(useCase: InboxMessageListUseCaseImpl, folder: Message.SearchTargetType): List<String> {
        useCase.downloadMessageForInbox(MailboxMessageListRequestData("self", folder, null), app, false).blockingGet()
        val kept = useCase.getAllInboxMessage(SELF_REL_ID, app, folder.name).blockingGet() as DataResult.Success<*>
        return (kept.data as List<Message>).map { it.subject }
    }

    private fun replyViewModel(): CreateMessageViewModel {
        val executor = standInExecutor(standInToken("testuser", MEMBER_GUID))
        val userSession = answering<UserSessionManager>("getUserGUID" to MEMBER_GUID)
        val module = MessagesModule.getInstance(log)
        val repository = MessagesRepositoryImpl(executor, userSession, buildConfiguration, log, Gson(), session, module)
        val messages = MessagesUseCaseImpl(answering(), answering(), answering(), log, repository, answering(), MessageStore.getInstance(), session)
        val noAttachments = answering<org.kp.m.messages.composeepicmessage.usecase.ComposeEpicAttachmentUseCase>(
            "getAttachmentList" to Single.just(DataResult.Success(emptyList<Any>()))
        )
        return CreateMessageViewModel(
            AnalyticsManager, answering(), answering(), messages, answering(), log, answering(), answering(),
            noAttachments, answering(), session, module, MessageStore.getInstance(), buildConfiguration, answering()
        )
    }

    @Test
    fun aMessageOpensWithItsAttachmentAndTheReplyShowsInSent() {
        val mailbox = mailbox()
        assertTrue(subjects(mailbox, Message.SearchTargetType.INBOX).contains("Your recent visit"))

        // The detail screen asks for the message (a member services message of the member's own mailbox).
        var loaded: Any? = null
        MessageDetailPresenter(app, answering(), buildConfiguration, log).getMessageDetails(
            app, SystemType.KANA, 1001, "stand-in-mailbox", SELF_REL_ID, "INBOX", true,
            object : rx.Observer<Any> {
                override fun onNext(t: Any?) { loaded = t }
                override fun onError(e: Throwable?) { loaded = e }
                override fun onCompleted() {}
            }
        )
        val detail = waitFor { loaded } as MessageDetailResponse
        assertEquals("Thank you for visiting us. Your visit summary is attached.", detail.body)
        val attachment = detail.attachments.single()
        assertEquals("visit-summary.txt", attachment.name)

        // The attachment screen downloads it into the app's files, as the detail screen's extras name it.
        var downloaded: String? = null
        val view = object : AttachmentDownloadView {
            override fun onSendDownloadSuccess(fileName: String?) { downloaded = fileName }
            override fun sendDownloadFailed(reason: String?, title: String?) { downloaded = "failed: $reason $title" }
        }
        MessageAttachmentDownloadPresenter(view, buildConfiguration, log).downloadMessageAttachment(
            app, attachment.name, "1001", "KANA", SELF_REL_ID, attachment.attachmentId, null, "INBOX"
        )
        val file = File(waitFor { downloaded })
        assertEquals("Visit summary: follow up in two weeks.\n", file.readText())

        // The reply screen fills in the reply as it builds it and sends it through its view model.
        val reply = detail.msg.apply {
            setToName("Member Services")
            setFromAddress(session.user.email)
            setToAddress(buildConfiguration.environmentConfiguration.messageKanaEmailAddress)
            setMessageBody("Thank you, I will book the follow-up.\n" + detail.body)
            setSubject("RE: Your recent visit")
            setState(Message.State.REPLY)
        }
        val viewModel = replyViewModel()
        viewModel.sendMessage(reply, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.viewEvents.value?.content is CreateMessageEvent.MessageSentSuccessfully)

        // The sent folder now lists the reply with the member's earlier message.
        assertEquals(listOf("RE: Your recent visit", "Question about my coverage"), subjects(mailbox, Message.SearchTargetType.SENT))
    }

    private companion object {
        const val MEMBER_GUID = "1000000024"
        const val SELF_REL_ID = "110000001"
    }
}
