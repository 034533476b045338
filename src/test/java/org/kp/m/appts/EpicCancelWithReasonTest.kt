/*
 * Drives the app's real screens under Robolectric against a back-end server started on a free port
 * for each test. No screen launches another by itself: each step reads the intent the previous
 * activity started from its shadow and builds the next activity from it, so screens are created in
 * the order the member would reach them. Asynchronous loads are awaited by polling helpers that
 * advance the main looper until some text or state appears or 20 seconds pass. Teardown resets the
 * session and stops the server even when the test fails.
 */
package org.kp.m.appts

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity
import org.kp.m.appts.epicappointmentcancelreasons.view.EpicAppointmentCancelReasonsActivity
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
import org.kp.testing.textView
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Cancelling a visit with a reason: for the signed-in test member, the appointment list (as in NcalAppointmentListTest) shows
 * the member's Epic visits from the back-end stand-in; Dana Smith's visit's details offer "Cancel appointment", and
 * after the member confirms, the cancel-reasons screen lists the service's reasons. Continuing without one is
 * refused (the failure dialog); with "Schedule conflict" the visit is cancelled on the service: the screen closes
 * with RESULT_OK, and the list, opened again, shows only the other visit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EpicCancelWithReasonTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theVisitIsCancelledWithTheChosenReason() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app) // HCO features, view and manage visits; no feature killed
        // the video-visit content the home loads when the sign-in opens it (DashboardActivity.onCreate)
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        // A bare activity serves only as the starting point for the navigator; its shadow records
        // the list screen it starts, and it is reused to open the list again later.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val list = openList(app, home.get())
        tap(textView(list.get().window.decorView, "Dana Smith, MD")!!)
        val details = Robolectric.buildActivity(EpicAppointmentDetailsActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        waitFor(details.get(), listOf("Cancel appointment"))
        // Searched with visible rather than by text alone, so a hidden view with the same text
        // cannot be tapped instead.
        tap(visible(details.get().window.decorView) { it is TextView && it.text.toString() == "Cancel appointment" }!!)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // nextStartedActivity removes the intent it returns, so the one found inside the polling
        // lambda is kept here rather than read a second time.
        var opened: android.content.Intent? = null
        waitUntil { shadowOf(details.get()).nextStartedActivity?.also { opened = it } != null }
        assertEquals(EpicAppointmentCancelReasonsActivity::class.java.name, opened?.component?.className)
        val reasons = Robolectric.buildActivity(EpicAppointmentCancelReasonsActivity::class.java, opened).setup()
        waitFor(reasons.get(), listOf("Feeling better", "Schedule conflict"))
        // RadioButton is a subclass of Button, so the reason choices are excluded to reach the
        // continue button.
        val continueButton = visible(reasons.get().window.decorView) { it is Button && it !is RadioButton }!!

        continueButton.performClick()
        val refused = app.getString(R.string.appts_cancel_appointment_failure_message)
        // The latest dialog must also be showing and contain the refusal, so an earlier dialog
        // cannot satisfy the wait.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && refused in texts(it.window!!.decorView) } == true }
        assertTrue(refused in texts(ShadowDialog.getLatestDialog().window!!.decorView)) // the service refused: no reason
        assertFalse(reasons.get().isFinishing)
        ShadowDialog.getLatestDialog().dismiss()

        textView(reasons.get().window.decorView, "Schedule conflict")!!.performClick() // the radio button
        continueButton.performClick()
        // waitUntil returns silently after its deadline, so the result-code assertion is what
        // fails if the screen never closes.
        waitUntil { reasons.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reasons.get()).resultCode)

        val again = openList(app, home.get())
        val shown = texts(again.get().window.decorView)
        // Texts are captured before teardown; controllers are destroyed newest first.
        listOf(again, reasons, details, list, home).forEach { it.destroy() }
        assertTrue(shown.toString(), "Lee Chen, MD" in shown && "Dana Smith, MD" !in shown)
    }

    private fun openList(app: KaiserApplication, from: FragmentActivity) = run {
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(from, NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        // Lee Chen's visit appears in the list both before and after the cancellation, so its name
        // marks a loaded list either time.
        Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(from).nextStartedActivity).setup()
            .also { waitFor(it.get(), listOf("Lee Chen, MD")) }
    }

    /**
     * Depth first in child order, returning the first match; a view that is not VISIBLE hides its
     * whole subtree, so a matching button inside a GONE layout is never returned.
     */
    private fun visible(view: View, wanted: (View) -> Boolean): View? = when {
        view.visibility != View.VISIBLE -> null
        wanted(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { visible(view.getChildAt(it), wanted) }
        else -> null
    }

    private fun waitFor(screen: Activity, wanted: List<String>) = waitUntil { texts(screen.window.decorView).containsAll(wanted) }

    /**
     * Each round advances the main looper by 100 ms of scheduled time and sleeps 20 ms of real
     * time so other threads can run; the 20-second deadline is wall-clock time.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
