package org.kp.m.appts

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationData
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.stubs.backend.BackendServer
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.views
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
        val visit = AppointmentData(
            "PHONE", null, "09:00", null, "Family Medicine", "Dana Smith", "p-1", true, false, "d-1", "v-1", "09:00",
            "20", "2027-01-14", null, null, null, null, speciality = listOf("Family Medicine"), slots = null,
            costEstimateItemData = null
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

        // The comments row as the screen's own adapter makes and binds it (the screen's list is given no layout
        // manager, so it lays out no row itself).
        @Suppress("UNCHECKED_CAST")
        val rows = views(confirmation.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter != null }
            .adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        waitFor { rows.itemCount > 0 }
        val comments = ConfirmationAppointmentViewType.ADDITIONAL_COMMENTS.ordinal
        val shown = (0 until rows.itemCount).filter { rows.getItemViewType(it) == comments }.flatMap { at ->
            val row = rows.createViewHolder(FrameLayout(confirmation), rows.getItemViewType(at))
            rows.bindViewHolder(row, at)
            views(row.itemView).filterIsInstance<TextView>().map { it.text.toString() }
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Knee pain", "Additional title")))
    }
}
