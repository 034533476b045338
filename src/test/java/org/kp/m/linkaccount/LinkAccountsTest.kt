/*
 * Runs the account-linking flow end to end under Robolectric against a BackendServer on a free
 * local port, then checks on parsed JSON which link responses count as failed. Each activity built
 * is recorded in started, so the teardown can destroy it, sign out and stop the server even when
 * an assertion fails part-way.
 */
package org.kp.m.linkaccount

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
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
import org.kp.m.domain.models.user.Region
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.LinkedAccountsResponse
import org.kp.m.linkaccount.linkedaoc.repository.remote.responsemodel.linkingFailed
import org.kp.m.linkaccount.linkedaoc.view.AccountLinkingSuccessScreenActivity
import org.kp.m.linkaccount.view.AccountLinkingScreenActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.views
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Link accounts: for the signed-in test member, the home lists the member's unlinked areas of care from the
 * back-end stand-in; its row opens the linking screen (through the app's navigator), which lists them, and linking
 * sends the link request to the stand-in's link path, refreshes the member's role mappings and opens the success
 * screen, which lists the linked areas of care. A duplicate area of care (error 1007) counts as a failed link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LinkAccountsTest {

    private var server: BackendServer? = null
    /**
     * Every ActivityController built by either test, kept so the teardown can destroy them.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        // runCatching keeps one failing destroy from skipping the other activities, the session
        // reset and the server stop.
        started.forEach { runCatching { it.destroy() } }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theHomesUnlinkedAccountsRowOpensLinkingAndTheAccountsAreLinked() {
        val app = startTheApp()
        // ServerSocket(0) lets the system pick a free port; use closes the socket so BackendServer
        // can bind that port next.
        val port = ServerSocket(0).use { it.localPort }
        // Kept in the field rather than a local so the teardown can stop it.
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        // The environment has to point at the port before signing in, and the entitlements load
        // only once the member is signed in.
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)

        val home = Robolectric.buildActivity(DashboardActivity::class.java).also { started += it }.setup().get()
        val viewAccounts = app.getString(org.kp.app.R.string.view_unlinked_account)
        waitFor {
            // Each poll scrolls the dashboard's list to its last item so rows further down get
            // bound and their texts become visible; with no adapter yet it scrolls to position 0.
            home.findViewById<RecyclerView>(org.kp.app.R.id.sections)?.run { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            viewAccounts in texts(home)
        }
        // tap returns the Intent that tapping the row's text started, and open builds the linking
        // screen from it.
        val linking = open(AccountLinkingScreenActivity::class.java, tap(home, viewAccounts))
        // The expected names come from the regions' string resources, so the check follows the
        // app's own wording.
        val areas = listOf(Region.SOUTHERN_CALIFORNIA, Region.COLORADO).map { app.getString(it.regionName) }
        waitFor { texts(linking).containsAll(areas) }
        // The link button is found among all views by its label.
        views(linking.window.decorView).first { it is TextView && it.text.toString() == app.getString(R.string.link_my_accounts_button_lbl) }.performClick()
        // The linking screen finishes itself once linking succeeds, and only then is its next
        // started activity read.
        waitFor { linking.isFinishing }
        val toSuccess = shadowOf(linking).nextStartedActivity
        assertEquals(AccountLinkingSuccessScreenActivity::class.java.name, toSuccess.component?.className)
        val success = open(AccountLinkingSuccessScreenActivity::class.java, toSuccess)
        // Exactly one request reached the link path.
        assertEquals(1, server!!.kept("/kp/mycare/foundation-services/mobile-bff-kpmobileuserentitlements/v1/linkaocs").size)
        waitFor { texts(success).containsAll(areas) }
    }

    @Test
    fun aDuplicateAreaOfCareCountsAsAFailedLink() {
        val duplicate = Gson().fromJson(
            """{"success":"false","executionContext":{"errors":[{"code":"1007"}]}}""",
            LinkedAccountsResponse::class.java
        )
        // Error code 1007 makes linkingFailed true.
        assertTrue(duplicate.linkingFailed())
        val other = Gson().fromJson(
            """{"success":"false","executionContext":{"errors":[{"code":"500"}]}}""",
            LinkedAccountsResponse::class.java
        )
        // Another error code, here 500, does not.
        assertTrue(!other.linkingFailed())
    }

    /**
     * Builds the activity from the intent, records its controller for the teardown and runs setup
     * before returning it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
}
