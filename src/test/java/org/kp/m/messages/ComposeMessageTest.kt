package org.kp.m.messages

import android.app.Activity
import android.os.Looper
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import android.widget.EditText
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.messages.databinding.FragmentMessageSubjectBottomsheetBinding
import org.kp.m.messages.messagetypeselector.view.MessageTypeSelectorActivity
import org.kp.m.messages.presentation.activity.CreateMessageActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Compose a new message: for the signed-in test member, the message center's Compose button (on the home's
 * Messages tab) opens the message type choice, member services opens the compose screen, where a message with a
 * category as its subject is sent to the back-end stand-in; an empty subject or body is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ComposeMessageTest {

    private var server: BackendServer? = null
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        opened.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun aMessageToMemberServicesIsSentWithItsCategory() {
        val home = openMessagesTab()
        tap(find(home.window.decorView, "Compose message")!!)
        val types = open(Robolectric.buildActivity(MessageTypeSelectorActivity::class.java, started(home, MessageTypeSelectorActivity::class.java)))
        tap(waitForShown { find(types.window.decorView, "Member services") })
        val compose = open(Robolectric.buildActivity(CreateMessageActivity::class.java, started(types, CreateMessageActivity::class.java)))
        waitForShown { find(compose.window.decorView, "Member services") }
        // Drafts are on in the member's region: the action bar offers Save, and the screen has its own Send button.
        assertEquals("Save", waitForShown { shadowOf(compose).optionsMenu?.findItem(SAVE) }.title)
        val send = compose.findViewById<View>(org.kp.app.messages.R.id.epic_message_send_include)!!

        // Refused: no subject, then no message; each with the screen's error.
        send.performClick()
        assertEquals("Please enter a subject.", errorShown())
        // The subject sheet's close button closes it.
        compose.findViewById<View>(org.kp.app.messages.R.id.compose_subject_edittext)!!.performClick()
        idle()
        val closed = compose.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single() as DialogFragment
        tap(DataBindingUtil.getBinding<FragmentMessageSubjectBottomsheetBinding>(closed.requireView())!!.closeButton)
        assertEquals(false, closed.isAdded)
        // The category, chosen from the subject sheet, is the subject.
        compose.findViewById<View>(org.kp.app.messages.R.id.compose_subject_edittext)!!.performClick()
        idle()
        val sheet = compose.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single() as DialogFragment
        tap(waitForShown { find(sheet.requireView(), "Billing and payments") })
        send.performClick()
        assertEquals("Please enter the message you want to send.", errorShown())
        compose.findViewById<EditText>(org.kp.app.messages.R.id.compose_body_edittext)!!.setText("Why was I billed twice for my last visit?")
        send.performClick()
        idle()

        // Sent: the Sent list shows it first, under its category.
        val sent = openRow(home, "Sent", SentMessagesListActivity::class.java)
        val subjects = setOf("Billing and payments", "Question about my coverage")
        assertEquals(subjects.toList(), waitForShown { texts(sent.window.decorView).filter { it in subjects }.takeIf { it.size == 2 } })
    }

    /** The text of the error dialog the screen shows, dismissed as the member does. */
    private fun errorShown(): String? {
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        return texts(dialog.window!!.decorView).getOrNull(1).also { dialog.dismiss() }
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

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private companion object {
        const val SAVE = 1 // the Save action's id (MessagesBaseActivity.createActionBarStates)
    }
}
