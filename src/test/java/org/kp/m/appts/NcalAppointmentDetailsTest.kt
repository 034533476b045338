package org.kp.m.appts

import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appts.appointmentdetail.ncal.ui.activity.NCalAppointmentDetailsActivity
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.commons.KpSessionManager
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An NCAL visit's details: for the stand-in's NCAL member (ncaluser), the appointment list the home opens for
 * them (LaunchAppointmentsList for an NCAL member) lists their visits from the appointment center (the back-end
 * stand-in) with each visit's day and time; tapping Dana Smith's opens the NCAL details screen, which shows the visit
 * from the app's appointments store: its day, type, provider, department and facility.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NcalAppointmentDetailsTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.asReversed().forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun tappingAVisitInTheNcalListOpensItsDetails() {
        val app = startTheApp()
        unzipTheBundledLocationsDatabase(app) // as the splash does at the start: the details read the visit's facility from it
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app, guid = "1000000004", region = "MRN") // ncaluser
        loadTheMembersEntitlementsAndKillSwitches(app)
        // the video-visit content the home loads when the sign-in opens it (DashboardActivity.onCreate), which the list's rows read
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { started += it }
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(true))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
            .also { started += it }.get()
        val opened = tap(list, "Dana Smith, MD")
        assertTrue(texts(list).toString(), texts(list).containsAll(LISTED))
        assertEquals(NCalAppointmentDetailsActivity::class.java.name, opened?.component?.className)
        val details = Robolectric.buildActivity(NCalAppointmentDetailsActivity::class.java, opened).setup().also { started += it }.get()

        waitFor({ texts(details).containsAll(DETAILS) }) { "${texts(details)}" }
    }

    private companion object {
        val LISTED = listOf("Tuesday, Jan 12, 9:15AM", "Wednesday, Feb 3, 2:00PM")
        val DETAILS = listOf("Office visit", "Dana Smith, MD", "Family Medicine", "Oakland Medical Center")
    }
}
