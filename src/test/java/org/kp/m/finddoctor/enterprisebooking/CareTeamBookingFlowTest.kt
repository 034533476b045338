package org.kp.m.finddoctor.enterprisebooking

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchSearchFilter
import org.kp.m.commons.KpSessionManager
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.AppointmentConfirmationActivity
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamActivity
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.EnterpriseBookingReviewAndBookActivity
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.stubs.backend.BackendServer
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Booking with the care team: the care team screen the app's navigator opens (as the how-can-we-help screen
 * asks it, with no members given) fetches the member's care team from the enterprise booking stand-in and lists each
 * member under the bundled enterprise-booking content's sections: the personal physician under primary care, with
 * their office, and the dermatologist under speciality care. The physician's soonest slot opens the review, which
 * fills in the member's phone number from their contact info; it and the member's comments go with the booking; the
 * stand-in books it and the confirmation shows the comments, the clinician, the member the visit is for and the
 * office's address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CareTeamBookingFlowTest {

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
    fun theCareTeamsSoonestSlotIsBookedFromTheListAndConfirmed() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { started += it }
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(from, LaunchSearchFilter(null, "1000000001", "F", 40, false, null))
        val careTeam = Robolectric.buildActivity(EnterpriseBookingCareTeamActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get().also { started += it }

        waitFor({ "Lee Park" in texts(careTeam) }) { texts(careTeam).toString() }
        val shown = texts(careTeam)
        assertTrue(shown.toString(), shown.containsAll(listOf("Primary care", "Dana Smith", "Family Medicine", "Speciality care", "Lee Park", "Dermatology")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Oakland Medical Center") })

        val review = Robolectric.buildActivity(EnterpriseBookingReviewAndBookActivity::class.java, tap(careTeam, "Dana Smith"))
            .setup().get().also { started += it }
        waitFor({ "(555) 555-0100" in texts(review) }) { texts(review).toString() } // the member's phone, from their contact info
        assertTrue(texts(review).toString(), "Thu, Jan 14\n9:00" in texts(review)) // the slot's day and time
        val (phone, comments) = views(review.window.decorView).filterIsInstance<EditText>()
        assertEquals("(555) 555-0100", phone.text.toString())
        comments.setText("Knee pain")
        tap(review, "Book appointment") // the content's book button
        var next: Intent? = null
        waitFor { next = shadowOf(review).nextStartedActivity; next != null }
        assertEquals(AppointmentConfirmationActivity::class.java.name, next!!.component?.className)
        val confirmation = Robolectric.buildActivity(AppointmentConfirmationActivity::class.java, next).setup().get().also { started += it }
        waitFor({ "Knee pain" in texts(confirmation) }) { texts(confirmation).toString() }
        assertTrue(texts(confirmation).toString(), texts(confirmation).containsAll(listOf("Reason for visit", "Dana Smith",
            "Test Member", "3600 Broadway\nOakland, CA 94611")))
    }
}
