package org.kp.m.appts

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchAppointmentConfirmationPageActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.AppointmentConfirmationActivity
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationData
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address
import org.kp.stubs.backend.BackendServer
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 15, the care-team booking's confirmation: the screen the app's navigator opens after a booking (as the
 * review-and-book screen asks it) lists the member's comments under the bundled enterprise-booking content's label.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CareTeamConfirmationScreenTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<Activity>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { it.finish() }
        shadowOf(Looper.getMainLooper()).idle()
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theConfirmationShowsTheMembersComments() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        // The personal physician's soonest office slot as the care-team list makes it from the stand-in's slots.
        val visit = AppointmentData(
            "OFFICE", Address("Oakland Medical Center", "3600 Broadway\nOakland, CA", "Oakland", "CA", "94611", null, null, null),
            "Thu, Jan 14 at 09:00", null, "Family Medicine", "Dana Smith", "1700000001", true, false, "D3001", "1001",
            "09:00", "20", "2027-01-14", null, "HD1", "urn:kp:deployment:hd1", "NPI", speciality = listOf("Family Medicine"),
            slots = null, costEstimateItemData = null
        )
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { started += it }
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator().performNavigation(
            from, LaunchAppointmentConfirmationPageActivity(
                visit, null, "Knee pain", "", "", "", "94612",
                AppointmentConfirmationData("Test", "Member", null, "Family Medicine", "Dana Smith", "Oakland"),
                false, false, "", "", ""
            )
        )
        val intent = shadowOf(from).nextStartedActivity
        val confirmation = Robolectric.buildActivity(AppointmentConfirmationActivity::class.java, intent).setup().get()
            .also { started += it }

        waitFor({ "Knee pain" in texts(confirmation) }) { texts(confirmation).toString() }
        val shown = texts(confirmation)
        assertTrue(shown.toString(), shown.containsAll(listOf("Knee pain", "Additional title", "Dana Smith")))
    }
}
