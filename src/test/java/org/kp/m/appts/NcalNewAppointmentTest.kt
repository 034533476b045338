package org.kp.m.appts

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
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
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.appts.base.ncal.NCalAppointmentSlot
import org.kp.m.appts.ncalcreateappointment.view.NCalCreateAppointmentActivity
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.commons.KpSessionManager
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Booking a visit in the app (NCAL): for the stand-in's NCAL member whose only booking option is a visit
 * (users.json's ncaluser: no e-visit entitlement, so of the region's content options only scheduling is left), the
 * appointment list shows its reminders banners (from the region's reminders content), and its new-appointment button
 * opens the native booking screen (NCalCreateAppointmentActivity), whose first step lists the member; choosing
 * them and Next fetches their details (demographic) and the region's facilities from the stand-in, and the place step
 * lists them, the member's own facility first; choosing it and Next shows the reasons for a visit (the purpose scripts)
 * from the stand-in. Next stays off until a reason is chosen; the date step's search lists the open slots (Next off
 * until one is chosen); the chosen slot offers no reminder, so the review follows, and booking it ends the screen,
 * whose result refreshes the list: the booked visit is listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NcalNewAppointmentTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theListsNewAppointmentButtonOpensTheBookingScreen() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app, guid = "1000000004", firstName = "Noel", region = "MRN")
        loadTheMembersEntitlementsAndKillSwitches(app) // view, manage and schedule visits; no e-visit
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(true))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        // the list read laid out tall: its rows below the first screenful (the second visit, the reminders row) are bound
        waitUntil { "Dana Smith, MD" in texts(list.get()) }
        val visits = texts(list.get())
        list.get().findViewById<View>(R.id.secondary_button)!!.performClick() // new appointment: one option, so straight to booking
        var opened: Intent? = null
        waitUntil { shadowOf(list.get()).nextStartedActivity?.also { opened = it } != null }
        assertEquals(NCalCreateAppointmentActivity::class.java.name, opened?.component?.className)
        val create = Robolectric.buildActivity(NCalCreateAppointmentActivity::class.java, opened).setup()
        val members = create.get().findViewById<ListView>(R.id.new_appointment_choose_patient_list_view)!! // who the visit is for
        val first = members.getChildAt(0).findViewById<TextView>(R.id.proxy_picker_row)!!.text.toString()
        members.performItemClick(members.getChildAt(0), 0, 0)
        create.get().findViewById<View>(R.id.new_appointment_next_button)!!.performClick() // the member's details, then the place
        waitUntil { (create.get().findViewById<ListView>(R.id.new_appointment_choose_location_list_view)?.adapter?.count ?: 0) > 0 }
        val places = create.get().findViewById<ListView>(R.id.new_appointment_choose_location_list_view)!!
        val shown = (0 until places.adapter.count).map { places.adapter.getItem(it).toString() }
        places.performItemClick(places.getChildAt(0), 0, 0)
        create.get().findViewById<View>(R.id.new_appointment_next_button)!!.performClick() // the reasons for that place
        fun reasons() = create.get().findViewById<ListView>(R.id.new_appointment_reason_for_visit_list_view)?.adapter
        waitUntil { (reasons()?.count ?: 0) > 0 }
        val offered = texts(create.get()) // the reasons as the step lays them out
        val next = create.get().findViewById<View>(R.id.new_appointment_next_button)!!
        assertFalse(next.isEnabled) // no reason chosen yet
        create.get().findViewById<ListView>(R.id.new_appointment_reason_for_visit_list_view)!!.performItemClick(null, 1, 0)
        next.performClick() // the date step
        waitUntil { create.get().findViewById<View>(R.id.new_appointment_date_search) != null }
        create.get().findViewById<View>(R.id.new_appointment_date_search)!!.performClick() // the open slots from today
        fun slots() = create.get().findViewById<ListView>(R.id.ncal_new_appointment_select_time_list)?.adapter
        waitUntil { (slots()?.count ?: 0) > 0 }
        assertFalse(next.isEnabled) // no slot chosen yet
        val robin = (0 until slots()!!.count).first { (slots()!!.getItem(it) as? NCalAppointmentSlot)?.doctor == "Robin Chen" }
        create.get().findViewById<ListView>(R.id.ncal_new_appointment_select_time_list)!!.performItemClick(null, robin, 0)
        next.performClick() // no reminder offered for the slot, so the review
        shadowOf(Looper.getMainLooper()).idle()
        val review = texts(create.get().findViewById(R.id.new_appointment_fragment))
        create.get().findViewById<View>(R.id.new_appointment_submit_button)!!.performClick() // book
        waitUntil { create.get().isFinishing }
        shadowOf(list.get()).receiveResult(opened!!, shadowOf(create.get()).resultCode, shadowOf(create.get()).resultIntent)
        waitUntil { "Robin Chen, NP" in texts(list.get()) }
        val listed = texts(list.get())
        listOf(create, list, home).forEach { it.destroy() }
        // the reminders banner and the manage-notifications row from the region's reminders content (no appointment
        // reminders chosen), not the row's error text
        assertTrue(visits.toString(), visits.containsAll(listOf("Get appointment reminders", "Appointment reminders are not turned on.", "Manage notifications")))
        assertFalse(visits.toString(), app.getString(R.string.appointment_manage_bottom_error) in visits)
        assertEquals("Noel Member", first)
        // the member's own facility (from their details) first, then the region's others by name
        assertEquals(listOf("Oakland Medical Center", "Richmond Medical Center", "San Francisco Medical Center"), shown)
        assertTrue(offered.toString(), offered.containsAll(listOf("Routine physical exam", "Follow-up visit")))
        assertTrue(review.toString(), review.containsAll(listOf("Robin Chen, NP", "Follow-up visit", "Family Medicine")))
        assertTrue(listed.toString(), listed.containsAll(listOf("Dana Smith, MD", "Robin Chen, NP"))) // the booked visit joins the list
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
