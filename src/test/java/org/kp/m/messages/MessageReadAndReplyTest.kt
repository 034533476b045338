package org.kp.m.messages

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import java.io.File
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.messages.presentation.activity.MessageAttachmentDownloadActivity
import org.kp.m.messages.presentation.activity.MessageDetailActivity
import org.kp.m.messages.presentation.activity.ReplyToMessageActivity
import org.kp.m.messages.newInboxMessageFlow.view.InboxMessagesListActivity
import org.kp.m.messages.newSendMessageFlow.view.SentMessagesListActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.find
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitForShown
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Read a message and reply: for the signed-in test member, the inbox (opened from the home's Messages tab)
 * opens a message from the back-end stand-in with its body and attachment; the attachment opens, and the reply
 * written on the reply screen is sent and then shows in the sent list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MessageReadAndReplyTest {

    private var server: BackendServer? = null
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        opened.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun aMessageOpensWithItsAttachmentAndTheReplyShowsInSent() {
        val home = openMessagesTab()
        val inbox = openRow(home, "Inbox", InboxMessagesListActivity::class.java)
        tap(waitForShown { find(inbox.window.decorView, "Your recent visit") })
        val detail = open(Robolectric.buildActivity(MessageDetailActivity::class.java, started(inbox, MessageDetailActivity::class.java)))
        waitForShown { find(detail.window.decorView, "visit-summary.txt") }
        assertNotNull(find(detail.window.decorView, "To Test Member")) // the addressee line names the member

        // The attachment: its screen downloads it into the app's files (a device's free space) and hands back where.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000)
        tap(find(detail.window.decorView, "visit-summary.txt")!!)
        val download = open(Robolectric.buildActivity(MessageAttachmentDownloadActivity::class.java, started(detail, MessageAttachmentDownloadActivity::class.java)))
        val downloaded = waitForShown { shadowOf(download).resultIntent?.getStringExtra("downloadedPath") }
        assertEquals("Visit summary: follow up in two weeks.\n", File(downloaded).readText())

        // The reply: written on the reply screen and sent with its send button.
        detail.findViewById<View>(org.kp.app.messages.R.id.message_detail_reply_image_view)!!.performClick()
        val reply = open(Robolectric.buildActivity(ReplyToMessageActivity::class.java, started(detail, ReplyToMessageActivity::class.java)))
        waitForShown { find(reply.window.decorView, "Your recent visit") }
        reply.findViewById<EditText>(org.kp.app.messages.R.id.reply_body_edittext)!!.setText("Thank you, I will book the follow-up.")
        tap(reply.findViewById(org.kp.app.messages.R.id.epic_message_send_include)!!)

        val sent = openRow(home, "Sent", SentMessagesListActivity::class.java)
        // The reply (under the subject the reply screen gives it) is listed first, before the member's earlier message.
        val subjects = setOf("Your recent visit", "Question about my coverage")
        assertEquals(subjects.toList(), waitForShown { texts(sent.window.decorView).filter { it in subjects }.takeIf { it.size == 2 } })
    }

    private fun started(from: Activity, screen: Class<out Activity>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(screen.name, it.component?.className) }

    private fun openMessagesTab(): DashboardActivity {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        // As the sign-in: the member's entitlements (the message center's) and the app config's message settings.
        loadTheMembersEntitlementsAndKillSwitches(app)

        val home = open(Robolectric.buildActivity(DashboardActivity::class.java))
        tap(waitForShown { home.findViewById<View>(org.kp.app.R.id.nav_messages) })
        waitForShown { find(home.window.decorView, "Inbox") }
        return home
    }

    /** Taps the mailbox row and opens the list screen the app's navigator starts for it. */
    private fun <A : Activity> openRow(home: Activity, row: String, screen: Class<A>): A {
        tap(find(home.window.decorView, row)!!)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return open(Robolectric.buildActivity(screen, intent))
    }

    private fun <A : Activity> open(controller: ActivityController<A>): A = controller.setup().also { opened += it }.get()
}
