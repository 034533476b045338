package org.kp.m.messages

import android.app.Application
import android.os.Looper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.messages.MessageStore
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.BaseFeatureModule
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.Message
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.provider.ProviderAuthorities
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.messages.data.provider.MessagesProvider
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.m.messages.newSendMessageFlow.viewmodel.itemstates.NewSendMessageItemState
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewState
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel
import org.kp.m.messages.newInboxMessageFlow.viewmodel.itemstates.NewInboxMessageItemState
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.messages.messagecentermailbox.repository.local.MessageCenterRepository
import org.kp.m.messages.messagecentermailbox.repository.remote.MessageListRemoteRepositoryImpl
import org.kp.m.messages.messagecentermailbox.repository.remote.requestmodel.MailboxMessageListRequestData
import org.kp.m.messages.newInboxMessageFlow.usecase.InboxMessageListUseCaseImpl
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mobile.core.DataResult
import org.kp.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.kp.testing.answering
import org.kp.testing.standInExecutor
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * Job 23, message center lists: the inbox and sent lists' use case (the one their view models
 * call) downloads the member's mailbox from the back-end stand-in's message-center path through the
 * app's own remote repository and network stack, keeps the messages in the app's messages store
 * (its content provider) and lists each folder from there. The list screens and their view models
 * wait on the MyChart component (chart library) and on their row bindings, so the use case is
 * driven directly.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCenterListsTest {

    private var server: BackendServer? = null
    private val app get() = RuntimeEnvironment.getApplication() as Application

    private val buildConfiguration = testBuildConfiguration()

    /** The access token the sign-in stand-in issues to the test member (an unsigned JWT naming the member's GUID). */
    private val signedInToken = standInToken("testuser", MEMBER_GUID)

    /** The message center's tables, as the messages feature module declares them. */
    private val messageTables = object : BaseFeatureModule() {
        override fun getCreateTableScripts(): List<String> = listOf(
            "CREATE TABLE messages_user_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, mailbox_id TEXT, system_id TEXT, relationship_id TEXT );",
            "CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INT, rel_id INT, from_address TEXT, from_name TEXT, to_address TEXT, to_name TEXT, subject TEXT, message_body TEXT, system TEXT, created INT, first_read TEXT, is_message_read BOOLEAN, folder TEXT, message_type TEXT, number_of_attachments TEXT, transaction_type TEXT, mailbox_id TEXT, can_be_replied BOOLEAN, user_id TEXT, department TEXT, medical_facility TEXT );",
            "CREATE VIEW messages_view AS SELECT messages._id AS _id, messages.message_id, messages.rel_id, messages.from_address, messages.from_name, messages.to_address, messages.to_name, messages.subject, messages.message_body, messages.system, messages.created, messages.first_read, messages.is_message_read, messages.folder, messages.message_type, messages.number_of_attachments, messages.transaction_type, messages.mailbox_id, messages.can_be_replied, messages.user_id, messages.user_id, messages.department, messages.medical_facility FROM messages ORDER BY created DESC;",
            "CREATE TABLE message_attributes (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT NOT NULL, value TEXT NOT NULL, message_id TEXT NOT NULL);"
        )
        override fun getTableNames() = arrayOf("messages", "messages_user_info", "message_attributes")
        override fun getViewNames() = arrayOf("messages_view")
        override fun requiresSQLiteTables() = true
    }

    @Before
    fun startBackEnd() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = startStandIn()
        KPDatabaseHelper.instance = null // a helper another test opened holds its own tables
        KPDatabaseHelper.setAppModules(listOf(messageTables))
        KpSessionManager.getInstance().createHashedPassword("member-password".toCharArray())
        KpSessionManager.getInstance().createIvBytes()
        Robolectric.setupContentProvider(MessagesProvider::class.java, ProviderAuthorities.messagesAuthority)
    }

    @After
    fun stopBackEnd() {
        server?.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun useCase(): InboxMessageListUseCaseImpl {
        val executor = standInExecutor(signedInToken)
        val userSession = answering<UserSessionManager>("getUserGUID" to MEMBER_GUID, "getEmptyToken" to "")
        val remote = MessageListRemoteRepositoryImpl(executor, userSession, buildConfiguration)
        val signedIn = ProxyManager().apply { selfProxy = Proxy().apply { relationshipId = SELF_REL_ID; relation = "Adult_Self"; status = "Active" } }
        val local = MessageCenterRepository(KaiserDeviceLogger, answering<SessionManager>("getUserSession" to signedIn), MessageStore.getInstance())
        return InboxMessageListUseCaseImpl(local, remote)
    }

    private val messagesUseCase = answering<MessagesUseCase>()
    private val entitlements = answering<EntitlementRepository>()

    @Test
    fun inboxAndSentListsShowTheMembersMessages() {
        // The inbox screen sets up its list and passes its sender on (the download's answer reaches
        // the list after the set-up on the screen's main thread).
        val inbox = NewInboxMessageViewModel(
            answering("getUserGUID" to MEMBER_GUID), KaiserDeviceLogger, useCase(), AnalyticsManager,
            MessageStore.getInstance(), buildConfiguration, entitlements, messagesUseCase
        )
        inbox.initializeNewInboxListItems()
        inbox.fetchSenderDetail("Test Member", SELF_REL_ID, app)
        shadowOf(Looper.getMainLooper()).idle()

        val inboxRows = inbox.viewState.value!!.inboxMessageItemList.filterIsInstance<NewInboxMessageItemState>()
        assertEquals(listOf("Your recent visit", "Welcome to the message center"), inboxRows.map { it.subject })
        assertEquals(listOf(true, false), inboxRows.map { it.isNewMessage })
        assertFalse(inbox.viewState.value!!.isEmptyList)

        val sent = NewSendMessageViewModel(
            answering("getUserGUID" to MEMBER_GUID), KaiserDeviceLogger, useCase(), AnalyticsManager,
            MessageStore.getInstance(), buildConfiguration, entitlements, messagesUseCase
        )
        sent.fetchSenderDetailForSend("Test Member", SELF_REL_ID, app)
        shadowOf(Looper.getMainLooper()).idle()
        val sentRows = (sent.viewState.value as NewSendMessageViewState).sentMessageItemList.filterIsInstance<NewSendMessageItemState>()
        assertEquals(listOf("Question about my coverage"), sentRows.map { it.subject })
    }

    @Test
    fun keptMessagesAreListedPerFolderAndPerFamilyMember() {
        val useCase = useCase()
        for (folder in listOf(Message.SearchTargetType.INBOX, Message.SearchTargetType.SENT)) {
            val downloaded = useCase.downloadMessageForInbox(MailboxMessageListRequestData("self", folder, null), app, false).blockingGet()
            assertTrue("$downloaded", downloaded is DataResult.Success<*>)
        }

        @Suppress("UNCHECKED_CAST")
        fun kept(relId: String, folder: String) =
            ((useCase.getAllInboxMessage(relId, app, folder).blockingGet() as DataResult.Success<*>).data as List<Message>).map { it.subject }

        // The member's own messages are kept under the member's relationship, each in its folder.
        assertEquals(setOf("Your recent visit", "Welcome to the message center"), kept(SELF_REL_ID, "INBOX").toSet())
        assertEquals(listOf("Question about my coverage"), kept(SELF_REL_ID, "SENT"))
        // A family member's mailbox shows none of them.
        assertEquals(emptyList<String>(), kept("220000002", "INBOX"))
    }

    private companion object {
        const val MEMBER_GUID = "1000000001"
        const val SELF_REL_ID = "110000001"
    }
}
