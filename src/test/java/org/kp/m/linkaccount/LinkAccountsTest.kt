package org.kp.m.linkaccount

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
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
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 54, link accounts: for the signed-in test member, the home lists the member's unlinked areas of care from the
 * back-end stand-in; its row opens the linking screen (through the app's navigator), which lists them, and linking
 * sends the link request to the stand-in's link path, refreshes the member's role mappings and opens the success
 * screen, which lists the linked areas of care. A duplicate area of care (error 1007) counts as a failed link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LinkAccountsTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { runCatching { it.destroy() } }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theHomesUnlinkedAccountsRowOpensLinkingAndTheAccountsAreLinked() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)

        val home = Robolectric.buildActivity(DashboardActivity::class.java).also { started += it }.setup().get()
        val viewAccounts = app.getString(org.kp.app.R.string.view_unlinked_account)
        waitFor {
            home.findViewById<RecyclerView>(org.kp.app.R.id.sections)?.run { scrollToPosition((adapter?.itemCount ?: 1) - 1) }
            viewAccounts in texts(home)
        }
        val linking = open(AccountLinkingScreenActivity::class.java, tap(home, viewAccounts))
        val areas = listOf(Region.SOUTHERN_CALIFORNIA, Region.COLORADO).map { app.getString(it.regionName) }
        waitFor { texts(linking).containsAll(areas) }
        views(linking.window.decorView).first { it is TextView && it.text.toString() == app.getString(R.string.link_my_accounts_button_lbl) }.performClick()
        waitFor { linking.isFinishing }
        val toSuccess = shadowOf(linking).nextStartedActivity
        assertEquals(AccountLinkingSuccessScreenActivity::class.java.name, toSuccess.component?.className)
        val success = open(AccountLinkingSuccessScreenActivity::class.java, toSuccess)
        assertEquals(1, server!!.kept("/kp/mycare/foundation-services/mobile-bff-kpmobileuserentitlements/v1/linkaocs").size)
        waitFor { texts(success).containsAll(areas) }
    }

    @Test
    fun aDuplicateAreaOfCareCountsAsAFailedLink() {
        val duplicate = Gson().fromJson(
            """{"success":"false","executionContext":{"errors":[{"code":"1007"}]}}""",
            LinkedAccountsResponse::class.java
        )
        assertTrue(duplicate.linkingFailed())
        val other = Gson().fromJson(
            """{"success":"false","executionContext":{"errors":[{"code":"500"}]}}""",
            LinkedAccountsResponse::class.java
        )
        assertTrue(!other.linkingFailed())
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /** Taps the row showing [text] (once shown), where the row takes taps: the screen it starts. */
    private fun tap(screen: Activity, text: String): Intent {
        waitFor { text in texts(screen) }
        var row: View = views(screen.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (views(row).none { it.hasOnClickListeners() }) row = row.parent as View
        views(row).first { it.hasOnClickListeners() }.performClick()
        idle()
        return shadowOf(screen).nextStartedActivity
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /** What [screen] shows, laid out on a tall window so every row is bound. */
    private fun texts(screen: Activity): List<String> = screen.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        views(this).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    }
}
