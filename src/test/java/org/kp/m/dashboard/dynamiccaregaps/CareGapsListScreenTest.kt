package org.kp.m.dashboard.dynamiccaregaps

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsDetailActivity
import org.kp.m.dashboard.dynamiccaregaps.view.DynamicCareGapsListActivity
import org.kp.m.dashboard.dynamiccaregaps.view.WaitTimeDetailActivity
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.splashscreen.view.SplashActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.forgetTheSettingsStore
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.textView
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Care gaps: the home's health to-do tile (HomeViewModel.onHealthTodoClicked) posts the dynamic care gaps
 * key; for a signed-in member (profile, self proxy and the access token as the sign-in leaves them), the screen the
 * app's navigator opens for it lists the member's care gaps from the back-end stand-in, and a gap with details
 * opens its detail screen. With wait times on in the app config (read by the splash at the app's start) and the member
 * entitled to them, the list shows the wait time card, which opens the wait times (WaitTimeDetailActivity) of the
 * facility that holds the member's visit's department.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CareGapsListScreenTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theHealthTodoTileOpensTheMembersCareGaps() {
        val careGaps = openCareGapsFromHome()

        val shown = texts(careGaps.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(GAPS))
        assertNull("a window action bar above the screen's own toolbar", careGaps.supportActionBar)
    }

    @Test
    fun aGapWithDetailsOpensItsDetailScreen() {
        val careGaps = openCareGapsFromHome()

        (textView(careGaps.window.decorView, "Flu shot")!!.parent as View).performClick()
        val opened = shadowOf(careGaps).nextStartedActivity
        assertEquals(DynamicCareGapsDetailActivity::class.java.name, opened.component?.className)
        val detail = Robolectric.buildActivity(DynamicCareGapsDetailActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(detail.window.decorView)
        assertTrue(
            shown.toString(),
            shown.containsAll(listOf("Flu shot", "Due", "Get your flu shot", "Find a flu shot location", "About the flu shot"))
        )
        assertNull("a window action bar above the screen's own toolbar", detail.supportActionBar)
    }

    @Test
    fun theWaitTimeCardOpensTheFacilitysWaitTimes() {
        val careGaps = openCareGapsFromHome(withWaitTimes = true)

        val opened = tap(careGaps, "See current wait times")
        assertEquals(WaitTimeDetailActivity::class.java.name, opened?.component?.className)
        val waitTimes = Robolectric.buildActivity(WaitTimeDetailActivity::class.java, opened).setup().get()
        val expected = listOf("Current wait times at Oakland Medical Center", "Laboratory", "About 15 min", "Pharmacy", "About 5 min")
        waitFor({ org.kp.testing.texts(waitTimes).containsAll(expected) }) { "no wait times in ${org.kp.testing.texts(waitTimes)}" }
        assertNull("a window action bar above the screen's own toolbar", waitTimes.supportActionBar)
    }

    private fun openCareGapsFromHome(withWaitTimes: Boolean = false): DynamicCareGapsListActivity {
        if (withWaitTimes) forgetTheSettingsStore()
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        if (withWaitTimes) Robolectric.buildActivity(SplashActivity::class.java).setup().apply { waitFor { get().isFinishing } }.pause().stop().destroy()
        signInTheStandInMember(app)
        if (withWaitTimes) loadTheMembersEntitlementsAndKillSwitches(app)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the department of the member's visit, as the home's to-do card hands it on: the wait times are its facility's
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home, NavigationDestination.AccountCommand.DynamicCareGapsListActivity(false, "DC1001"))
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(DynamicCareGapsListActivity::class.java.name, opened.component?.className)

        val careGaps = Robolectric.buildActivity(DynamicCareGapsListActivity::class.java, opened).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (!org.kp.testing.texts(careGaps).containsAll(GAPS) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return careGaps
    }

    private companion object {
        val GAPS = listOf("Recommended for you", "Based on your health record", "Flu shot", "Due this season", "Mammogram", "Overdue")
    }
}
