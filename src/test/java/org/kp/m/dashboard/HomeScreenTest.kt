package org.kp.m.dashboard

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.arrivalnotification.view.ArrivalLocalNotificationHubActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.coverageandcosts.view.BillingAndClaimsActivity
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.dashboard.view.HomeTabs
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home: for the signed-in test member (the session as the sign-in leaves it), the app's home screen
 * (DashboardActivity with its home tab) opens against the back-end stand-in, greets the member by name and shows the get-care tile, the
 * Appointments card with the member's next visit, and the messages and medical-records tabs.
 * The arrival detection's last step: the arrival notification's hub hands the signed-in member to the home, which stays on its home tab.
 * The home's view billing and claims row opens billing and claims (PendingClaimScreenTest's screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeScreenTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theHomeGreetsTheMemberAndShowsItsTabsAndTheGetCareTile() {
        val app = theSignedInMembersApp()

        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // the sections that answer late put their rows above the first one shown: the home still opens at its top
        assertFalse(home.findViewById<RecyclerView>(org.kp.app.R.id.sections)!!.canScrollVertically(-1))
        val deadline = System.currentTimeMillis() + 20_000
        // the screen laid out tall, as a user scrolls it: the greeting's hospital stay card stands above the get care tile
        val visit = listOf("Tuesday, Jan 12, 9:30 a.m.", "Dana Smith, MD")
        while (!org.kp.testing.texts(home).containsAll(listOf("Hi, Test", "Get care") + visit) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val shown = org.kp.testing.texts(home)
        assertFalse(home.isFinishing)
        assertTrue(shown.toString(), shown.containsAll(listOf("Hi, Test", "Get care", "Home", "Messages", "Medical records")))
        // the Appointments card lists the member's next visit, fetched from the stand-in
        assertTrue(shown.toString(), shown.containsAll(visit) && "You have no upcoming appointments." !in shown)
    }

    @Test
    fun theArrivalNotificationsTapBringsTheSignedInMemberBackToTheHome() {
        val app = theSignedInMembersApp()

        // The arrival notification's tap (ArrivalDetectionTest) opens the arrival hub, which hands the member to the home through the
        // app's broadcast receiver, as an on-site (ON_PREM) notification.
        Robolectric.buildActivity(ArrivalLocalNotificationHubActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val toHome = shadowOf(app).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, toHome?.component?.className)
        val home = Robolectric.buildActivity(DashboardActivity::class.java, toHome).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        assertEquals(HomeTabs.HOME.ordinal, home.findViewById<ViewPager>(org.kp.app.R.id.viewpager).currentItem)
    }

    @Test
    fun theHomesBillingAndClaimsRowOpensBillingAndClaims() {
        val app = theSignedInMembersApp(webContent = true)
        loadTheMembersEntitlementsAndKillSwitches(app)
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

        assertEquals(BillingAndClaimsActivity::class.java.name, tap(home, "View billing and claims")?.component?.className)
    }

    @Test
    fun theHomesCareTeamDoctorOpensTheDoctorsDetails() {
        val app = theSignedInMembersApp()
        loadTheMembersEntitlementsAndKillSwitches(app)
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

        val details = tap(home, "Ben Brooks, MD")
        assertEquals(DoctorDetailsActivity::class.java.name, details?.component?.className)
        assertEquals("d-1002", details?.getStringExtra("PROVIDER_ID"))
    }

    /** The app started against a back-end stand-in of its own, the stand-in's test member signed in. */
    private fun theSignedInMembersApp(webContent: Boolean = false): KaiserApplication {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent)
        signInTheStandInMember(app)
        return app
    }
}
