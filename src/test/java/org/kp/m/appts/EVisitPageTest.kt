package org.kp.m.appts

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ListView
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
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.appts.mobileweb.aem.EvisitsActivity
import org.kp.m.appts.presentation.activity.ChooseProxyActivity
import org.kp.m.appts.presentation.activity.SymptomCheckerHelpActivity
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
 * E-visits: for the signed-in test member, the appointment list's new appointment (as in ScheduleAppointmentPageTest) offers the
 * booking options of the app's content (from the stand-in): scheduling and an e-visit; the e-visit goes to the member
 * picker, and for the member the e-visit screen (e-visit 3.0, from the member's entitlement), which after the session
 * keep-alive page loads the symptom checker of the member's region; its Help shows the symptom checker's help content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EVisitPageTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theEVisitOpensFromTheListsNewAppointmentOptions() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app) // HCO features, visits, scheduling and e-visits; no feature killed
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        waitUntil { "Lee Chen, MD" in texts(list.get().window.decorView) }
        list.get().findViewById<View>(R.id.secondary_button)!!.performClick() // new appointment: the booking options
        val option = waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { textView(it, "Start an e-visit") } }
        tap(option)
        val choose = next(list.get(), ChooseProxyActivity::class.java) // who the e-visit is for
        val members = choose.get().findViewById<ListView>(R.id.new_appointment_choose_patient_list_view)!!
        members.performItemClick(members.getChildAt(0), 0, 0)
        choose.get().findViewById<View>(R.id.next_button)!!.performClick()
        val page = next(choose.get(), EvisitsActivity::class.java)
        val web = shadowOf(webView(page.get().window.decorView)!!)
        web.webViewClient.onPageFinished(webView(page.get().window.decorView), web.lastLoadedUrl) // the session keep-alive page loaded
        val loaded = web.lastLoadedUrl
        // the e-visit's Help: the symptom checker's help, the content of the member's region (from the stand-in) shown
        tap(textView(page.get().window.decorView, "Help")!!)
        val help = next(page.get(), SymptomCheckerHelpActivity::class.java)
        val helpPage = webView(help.get().window.decorView)!!
        waitUntil { shadowOf(helpPage).lastLoadDataWithBaseURL != null }
        val helpShown = shadowOf(helpPage).lastLoadDataWithBaseURL?.data.orEmpty()
        val helpVisible = helpPage.isShown
        listOf(help, page, choose, list, home).forEach { it.destroy() }
        // the e-visit (3.0) of the member's region: its symptom checker
        assertEquals(app.buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + "/nc/inside.asp?mode=symptomchecker&mobile=1&stop_mobi=yes", loaded)
        assertTrue(helpShown, "Help with your e-visit" in helpShown && helpVisible)
    }

    private fun <T : Any> waitFor(found: () -> T?): T {
        waitUntil { found() != null }
        return found() ?: throw AssertionError("not shown in time")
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
