package org.kp.m.dashboard

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.getcareoption.view.GetCareBottomSheetFragment
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.dashboard.view.HomeTabs
import org.kp.m.getadvice.GetAdviceActivity
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mdk.log.KaiserDeviceLogger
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the home (DashboardActivity for a signed-in member, as HomeScreenTest opens it, against the back-end
 * stand-in), through the app's own taps and navigation: the home's get-care row opens the get-care sheet
 * with the options of the get-care content, and an option opens its screen; the home toolbar's profile
 * icon opens the profile and settings hub; of the home's tabs, the Messages tab moves the home to the message center.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeNavigationTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun getCareOnTheHomeOpensTheSheetWithItsOptionsAndAnOptionOpensItsScreen() {
        val home = openHome()
        // the home opens at its top: the screen laid out tall, as a user scrolls down to the get care rows
        val row = waitForShown { org.kp.testing.texts(home); find(home.window.decorView, "Urgent care options") }
        tap(row)
        val sheet = waitForShown { home.supportFragmentManager.findFragmentByTag("HomeFragment") as? GetCareBottomSheetFragment }
        val options = waitForShown { sheet.view?.takeIf { find(it, "Find urgent care") != null } }
        assertTrue(texts(options).toString(), texts(options).containsAll(
            listOf("Urgent care options", "Choose the care that fits your needs.", "Talk with a doctor", "Find urgent care")
        ))

        tap(find(options, "Talk with a doctor")!!)

        assertEquals(GetAdviceActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun theHomesProfileIconOpensProfileAndSettings() {
        val home = openHome()
        tap(waitForShown { home.findViewById<View>(org.kp.app.R.id.profile_item) })

        val started = shadowOf(home).nextStartedActivity
        assertEquals(ProfileSettingsActivity::class.java.name, started.component?.className)
        val hub = Robolectric.buildActivity(ProfileSettingsActivity::class.java, started).setup().get()
        assertTrue(!hub.isFinishing)
    }

    @Test
    fun theMessagesTabMovesTheHomeToTheMessageCenter() {
        val home = openHome()
        tap(waitForShown { home.findViewById<View>(org.kp.app.R.id.nav_messages) })

        assertEquals(HomeTabs.MESSAGES.ordinal, home.findViewById<ViewPager>(org.kp.m.R.id.viewpager)!!.currentItem)
        assertEquals(org.kp.app.R.id.nav_messages, home.findViewById<BottomNavigationView>(org.kp.m.R.id.dashboard_navigation_view)!!.selectedItemId)
    }

    /**
     * A visit on the home's appointments card (the visits the appointment list kept, the list
     * opened first as in NcalAppointmentListTest) opens that visit's details screen.
     */
    @Test
    fun aVisitOnTheHomeOpensItsDetails() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        repeat(10) { idle() }
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)
        val start = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(start, NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        waitForShown { find(list.window.decorView, "Lee Chen, MD") }

        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val sections = waitForShown { home.findViewById<RecyclerView>(org.kp.app.R.id.sections) }
        tap(waitForShown { (0 until (sections.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { sections.scrollToPosition(it); idle(); find(sections, "Lee Chen, MD") } })

        val opened = waitForShown { shadowOf(home).nextStartedActivity }
        assertEquals(EpicAppointmentDetailsActivity::class.java.name, opened.component?.className)
        val details = Robolectric.buildActivity(EpicAppointmentDetailsActivity::class.java, opened).setup().get()
        waitForShown { details.window.decorView.takeIf { texts(it).containsAll(listOf("Tue, Jan 19, 10 a.m.", "Lee Chen, MD")) } }
    }

    /** The home for the test member as the sign-in leaves the session (TheApp's sign-in, then the app's own entitlements and kill switches). */
    private fun openHome(): DashboardActivity {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        // Screens that earlier tests in this JVM left open and that follow the environment (a splash's view model)
        // fetch the app config now, which clears the kill switches: let them finish before the sign-in state is set.
        repeat(10) { idle() }
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    /** A tap on a view: the click goes to the view or the row around it that listens. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
