package org.kp.m.appts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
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
import org.kp.m.appts.rescheduleappointment.view.RescheduleWebViewActivity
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/**
 * Rescheduling: for the signed-in test member, the appointment list (as in NcalAppointmentListTest) shows the member's Epic
 * visits from the back-end stand-in; Dana Smith's visit's details offer "Reschedule appointment", and after the member
 * confirms, the visit's CSN is encrypted by the appointments service and the reschedule screen opens the scheduling
 * site's reschedule flow for that visit (once the session keep-alive page has loaded).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class, shadows = [RescheduleAppointmentPageTest.StartedIfNeeded::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class RescheduleAppointmentPageTest {

    private var server: BackendServer? = null

    /** Robolectric records the screens an activity starts, but not those it starts with startActivityIfNeeded (as the
     *  reschedule page's navigator does); here they are started as on a device, and recorded. */
    @Implements(Activity::class)
    class StartedIfNeeded : ShadowActivity() {
        @RealObject
        private lateinit var activity: Activity

        @Implementation
        protected fun startActivityIfNeeded(intent: Intent, requestCode: Int, options: Bundle?): Boolean {
            activity.startActivityForResult(intent, requestCode, options)
            return true
        }
    }

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theReschedulePageIsTheVisitsRescheduleFlow() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app) // HCO features, view, manage and reschedule visits; no feature killed
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        waitUntil { "Dana Smith, MD" in texts(list.get().window.decorView) }
        tap(textView(list.get().window.decorView, "Dana Smith, MD")!!)
        val details = Robolectric.buildActivity(EpicAppointmentDetailsActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        waitUntil { "Cancel appointment" in texts(details.get().window.decorView) }
        tap(textView(details.get().window.decorView, "Reschedule appointment")!!)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(details.get()).peekNextStartedActivity() != null }
        val opened = shadowOf(details.get()).nextStartedActivity
        assertEquals(RescheduleWebViewActivity::class.java.name, opened?.component?.className)
        val page = Robolectric.buildActivity(RescheduleWebViewActivity::class.java, opened).setup()
        val web = shadowOf(webView(page.get().window.decorView)!!)
        web.webViewClient.onPageFinished(webView(page.get().window.decorView), web.lastLoadedUrl) // the session keep-alive page loaded
        val loaded = web.lastLoadedUrl
        listOf(page, details, list, home).forEach { it.destroy() }
        // the scheduling site's reschedule flow for the visit's CSN (C2001) in the form the service encrypted it
        assertEquals("${app.buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale}/nc/Scheduling?workflow=reschedule&csn=QzIwMDE&stop_mobi=yes", loaded)
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
