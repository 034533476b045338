package org.kp.m.appts

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 11, viewing appointments: for the signed-in test member, the appointment list the app's navigator opens
 * (LaunchAppointmentsList, as the home's appointments tile and a visit reminder do) shows the member's visits
 * from the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NcalAppointmentListTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theListShowsTheMembersVisitsFromTheStandIn() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app) // HCO features, view and manage visits; no feature killed

        // the video-visit content the home loads when the sign-in opens it (DashboardActivity.onCreate), which the list's rows read
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        // the list as the home's appointments event opens it (HomeFragment: LaunchAppointmentsList, not NCAL for this member)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val opened = shadowOf(home.get()).nextStartedActivity
        assertEquals(AppointmentsListActivity::class.java.name, opened.component?.className)
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, opened).setup()
        waitFor(list.get(), VISITS)

        val shown = texts(list.get().window.decorView)
        list.destroy()
        home.destroy()
        assertTrue(shown.toString(), shown.containsAll(VISITS))
    }

    private fun waitFor(screen: Activity, wanted: List<String>) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!texts(screen.window.decorView).containsAll(wanted) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        val VISITS = listOf("Dana Smith, MD", "Lee Chen, MD")
    }
}
