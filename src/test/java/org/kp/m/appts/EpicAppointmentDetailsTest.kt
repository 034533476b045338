package org.kp.m.appts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.enums.WPAPIAppointmentSelfArrivalMechanism
import epic.mychart.android.library.general.PatientAccess
import epic.mychart.android.library.utilities.DateUtil
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import java.time.Instant
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.appts.databinding.ProviderInformationBinding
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
import org.kp.testing.views
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * A visit's details: for the signed-in test member, the appointment list (opened as in NcalAppointmentListTest) shows the
 * member's Epic visits from the back-end stand-in; tapping the second one opens the Epic details screen, which
 * shows that visit: its date in the clinic's time zone, its provider and department.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EpicAppointmentDetailsTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.asReversed().forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun tappingAVisitInTheListOpensItsDetails() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        unzipTheBundledLocationsDatabase(app) // as the splash does at the start: the details read the visit's facility from it
        loadTheMembersEntitlementsAndKillSwitches(app) // HCO features, view and manage visits; no feature killed
        // the video-visit content the home loads when the sign-in opens it (DashboardActivity.onCreate)
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        val details = detailsOfTheVisitWith(app, "Lee Chen, MD")
        waitFor(details, DETAILS)

        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(DETAILS))
        // the facility's address opens the directions to it in a map app
        val address = "3600 Broadway\nOakland, CA 94611"
        val map = tap(details, address)?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertEquals("geo:0,0?q=" + Uri.encode(address), map?.data?.toString())
    }

    /** The visit's care team row shows the provider's name in its name line and the department in the line below. */
    @Test
    fun theCareTeamRowShowsTheProvidersNameAndDepartmentEachInItsOwnLine() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        unzipTheBundledLocationsDatabase(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        val details = detailsOfTheVisitWith(app, "Lee Chen, MD")
        waitFor(details, DETAILS)

        val row = views(details.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            .filterIsInstance<ProviderInformationBinding>().single()
        assertEquals("Lee Chen, MD", row.providerNameTextView.text.toString())
        assertEquals("Family Medicine", row.providerAddressTextView.text.toString())
    }

    /**
     * The check-in on the details screen: a visit starting now whose eCheck-in is complete (status 5, no
     * warnings, no copay), for a member entitled to check in and to the arrival header (327, 528) in a region with a
     * 15-minute check-in window, shows the "I'm here" button; a tap asks "Have you arrived?" (the view model sends
     * LaunchImHere when the member has no MyChart I'm-here), and a yes checks the member in: the screen says they
     * have arrived, the button gone.
     */
    @Test
    fun imHereOnAVisitStartingNowChecksTheMemberIn() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app, guid = "1000000011", region = "SCA") // todayuser: Dana Smith's visit starts now
        unzipTheBundledLocationsDatabase(app) // as the splash does at the start: the details read the visit's facility from it
        loadTheMembersEntitlementsAndKillSwitches(app)
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        val details = detailsOfTheVisitWith(app, "Dana Smith, MD")
        val imHere = app.getString(R.string.eci_imhere_button)
        tap(details, imHere)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val asked = texts(dialog.window!!.decorView)
        assertTrue(asked.toString(), app.getString(R.string.have_you_arrived) in asked)
        val alert = texts(details.window.decorView)
        assertTrue(alert.toString(), "The start time has passed." in alert)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(details, listOf(app.getString(R.string.eci_you_arrived_text)))
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.eci_you_arrived_text) in shown && imHere !in shown)
    }

    /**
     * The chart library's arrival link the details screen loads when the member says they are here
     * (launchArrivalDeepLink) carries the visit's start time, as the library formats it, encoded once.
     */
    @Test
    fun theArrivalLinkCarriesTheVisitsStartTimeEncodedOnce() {
        val start = Date.from(Instant.parse("2027-01-19T18:00:00Z")) // Lee Chen's visit C2002 in the stand-in
        val link = WPAPIActivityIdentifier.AppointmentArrivalCheckIn("C2002", PatientAccess(), start, WPAPIAppointmentSelfArrivalMechanism.USER_INITIATED).deepLinkUrl()

        assertEquals(DateUtil.formatDate(null, start, DateUtil.DateFormatType.ISO_8601), Uri.parse(link).getQueryParameter("startTime"))
    }

    /** The appointment list the app's navigator opens (as in NcalAppointmentListTest), then the details screen of [provider]'s visit, its card tapped. */
    private fun detailsOfTheVisitWith(app: KaiserApplication, provider: String): EpicAppointmentDetailsActivity {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { started += it }
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
            .also { started += it }
        val opened = tap(list.get(), provider)!!
        assertEquals(EpicAppointmentDetailsActivity::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(EpicAppointmentDetailsActivity::class.java, opened).setup().also { started += it }.get()
    }

    private fun waitFor(screen: Activity, wanted: List<String>) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!texts(screen.window.decorView).containsAll(wanted) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private companion object {
        // in the clinic's time zone, on the hour without ":00"
        val DETAILS = listOf("Tue, Jan 19, 10 a.m.", "Lee Chen, MD", "Family Medicine")
    }
}
