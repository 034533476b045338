package org.kp.m.appts

import android.app.Activity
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
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.appts.mobileweb.aem.DirectSchedulingActivity
import org.kp.m.appts.presentation.activity.ChooseProxyActivity
import org.kp.m.appts.presentation.activity.epic.EpicNewAppointmentActivity_CreateAppointment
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
import org.kp.testing.webView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Booking through the scheduling pages: for the signed-in test member (an Epic member), the appointment list
 * (as in NcalAppointmentListTest) offers a new appointment; its button shows the booking options of the app's content (from the
 * stand-in), and "Schedule an appointment" opens the Epic booking screen, which hands over to the member
 * picker (direct scheduling, as the member's scheduling entitlement gives); choosing the member and Next opens the
 * direct scheduling screen, which (after the session keep-alive page) loads the scheduling page of the app's
 * environment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScheduleAppointmentPageTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theSchedulingPageOpensFromTheListsNewAppointmentButton() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app) // HCO features, view, manage and schedule visits; no feature killed
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        waitUntil { "Lee Chen, MD" in texts(list.get().window.decorView) }
        list.get().findViewById<View>(R.id.secondary_button)!!.performClick() // new appointment: the booking options
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { textView(it, "Schedule an appointment") } != null }
        tap(textView(ShadowDialog.getLatestDialog().window!!.decorView, "Schedule an appointment")!!)
        val create = next(list.get(), EpicNewAppointmentActivity_CreateAppointment::class.java)
        val choose = next(create.get(), ChooseProxyActivity::class.java) // who the visit is for
        val members = choose.get().findViewById<ListView>(R.id.new_appointment_choose_patient_list_view)!!
        assertEquals("Test Member", members.getChildAt(0).findViewById<TextView>(R.id.proxy_picker_row)!!.text.toString())
        members.performItemClick(members.getChildAt(0), 0, 0)
        choose.get().findViewById<View>(R.id.next_button)!!.performClick()
        val page = next(choose.get(), DirectSchedulingActivity::class.java)
        val web = shadowOf(webView(page.get().window.decorView)!!)
        web.webViewClient.onPageFinished(webView(page.get().window.decorView), web.lastLoadedUrl) // the session keep-alive page loaded
        val loaded = web.lastLoadedUrl
        listOf(page, choose, create, list, home).forEach { it.destroy() }
        assertEquals(app.buildConfiguration.environmentConfiguration.directScheduleWebViewUrl + "?stop_mobi=yes", loaded)
    }

    /** The screen [from] started, which must be a [screen], set up. */
    private fun <T : Activity> next(from: Activity, screen: Class<T>) = shadowOf(from).nextStartedActivity.let {
        assertEquals(screen.name, it?.component?.className)
        Robolectric.buildActivity(screen, it).setup()
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
