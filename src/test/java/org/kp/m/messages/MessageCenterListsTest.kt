package org.kp.m.messages

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.messages.newDraftMessageFlow.view.DraftMessagesListActivity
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
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Message center lists: for the signed-in test member (with the message center's entitlement and the
 * app config's message settings, as the sign-in leaves them), the home's Messages tab shows the mailbox (inbox,
 * drafts, sent); each row opens its list screen through the app's navigator, listing the member's messages from
 * the back-end stand-in. The mailbox's member row picks a family member's mailbox instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MessageCenterListsTest {

    private var server: BackendServer? = null
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        opened.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theMessagesTabShowsInboxDraftsAndSentFromTheStandIn() {
        val home = openMessagesTab()

        assertEquals(listOf("Your recent visit", "Welcome to the message center"), listed(home, "Inbox", InboxMessagesListActivity::class.java))
        assertEquals(listOf("Draft about my prescription"), listed(home, "Drafts", DraftMessagesListActivity::class.java))
        assertEquals(listOf("Question about my coverage"), listed(home, "Sent", SentMessagesListActivity::class.java))
    }

    @Test
    fun aFamilyMembersMailboxIsPickedFromTheMemberRow() {
        val home = openMessagesTab("1000000002", listOf("Inbox", "Sent")) // proxyuser (Southern California, no drafts) and family
        // The member row opens the picker of the members whose messages may be read (those with the Epic outbox).
        tap(find(home.window.decorView, "Pat Proxy")!!)
        val picker = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single() as DialogFragment
        assertEquals(listOf("Pat Proxy", "Jordan Proxy", "Riley Proxy"),
            waitForShown { texts(picker.requireView()).filter { it.endsWith(" Proxy") }.takeIf { it.size == 3 } })
        tap(find(picker.requireView(), "Jordan Proxy")!!)
        assertEquals(false, picker.isAdded)
        // The mailbox is then Jordan's: its inbox lists Jordan's messages only.
        waitForShown { find(home.window.decorView, "Jordan Proxy") }
        assertEquals(listOf("Jordan's checkup reminder"), listed(home, "Inbox", InboxMessagesListActivity::class.java))
    }

    /** The Messages tab of the signed-in stand-in [member] (testuser), once it shows the mailbox's [rows]. */
    private fun openMessagesTab(member: String = "1000000001", rows: List<String> = listOf("Inbox", "Drafts", "Sent")): DashboardActivity {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app, guid = member)
        // As the sign-in: the member's entitlements (the message center's), family members and the app config's message settings.
        loadTheMembersEntitlementsAndKillSwitches(app)

        val home = open(Robolectric.buildActivity(DashboardActivity::class.java))
        tap(waitForShown { home.findViewById<View>(org.kp.app.R.id.nav_messages) })
        assertTrue(waitForShown { texts(home.window.decorView).takeIf { it.containsAll(rows) } }.isNotEmpty())
        return home
    }

    /** Taps the mailbox row, opens the screen the app's navigator starts for it and gives the subjects it lists. */
    private fun listed(home: Activity, row: String, screen: Class<out Activity>): List<String> {
        tap(find(home.window.decorView, row)!!)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        val list = open(Robolectric.buildActivity(screen, intent))
        val subjects = SUBJECTS.toSet()
        return waitForShown { texts(list.window.decorView).filter { it in subjects }.takeIf { it.isNotEmpty() } }
    }

    private fun <A : Activity> open(controller: ActivityController<A>): A = controller.setup().also { opened += it }.get()

    private companion object {
        val SUBJECTS = listOf("Your recent visit", "Welcome to the message center", "Draft about my prescription", "Question about my coverage",
            "Jordan's checkup reminder")
    }
}
