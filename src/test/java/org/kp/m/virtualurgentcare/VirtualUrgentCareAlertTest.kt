package org.kp.m.virtualurgentcare

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.getcareoption.view.GetCareBottomSheetFragment
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.virtualurgentcare.view.VirtualUrgentCareWebViewActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.find
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitForShown
import org.kp.testing.webView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Virtual urgent care: for the signed-in test member, the home's get-care sheet (its urgent care options, from
 * the stand-in's get-care content) offers virtual urgent care; it opens the virtual urgent care screen, which (after the
 * session keep-alive page) loads the virtual urgent care page the content configuration names. A link of that page
 * that the configuration routes to a native screen with a warning (booking: the appointment center) shows the get-care
 * content's warning first, and Continue opens the app's appointments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VirtualUrgentCareAlertTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun virtualUrgentCareOpensFromTheHomesGetCareAndWarnsBeforeLeavingTheVisit() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        repeat(10) { idle() } // screens earlier tests left open finish their environment work (as HomeNavigationTest)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app) // urgent care, smart care assessment and scheduling; no feature killed
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup()

        val row = waitForShown { org.kp.testing.texts(home.get()); find(home.get().window.decorView, "Urgent care options") } // the home opens at its top: laid out tall, as a user scrolls down
        tap(row)
        val sheet = waitForShown { home.get().supportFragmentManager.findFragmentByTag("HomeFragment") as? GetCareBottomSheetFragment }
        tap(waitForShown { sheet.view?.let { find(it, "Virtual urgent care") } })
        val opened = shadowOf(home.get()).nextStartedActivity
        assertEquals(VirtualUrgentCareWebViewActivity::class.java.name, opened?.component?.className)
        val visit = Robolectric.buildActivity(VirtualUrgentCareWebViewActivity::class.java, opened).setup()
        val webView = webView(visit.get().window.decorView)!!
        val web = shadowOf(webView)
        web.webViewClient.onPageFinished(webView, web.lastLoadedUrl) // the session keep-alive page loaded
        val page = web.lastLoadedUrl

        // the page's booking link leaves the visit for the app's appointments: the member is warned first
        web.webViewClient.shouldOverrideUrlLoading(webView, "https://localhost:$port/web/en/northern-california/secure/virtual-urgent-care/book-appointment")
        idle()
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        val shown = texts(warning.window!!.decorView)
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val next = shadowOf(visit.get()).nextStartedActivity // after Continue: the app's appointments
        visit.destroy()
        home.destroy()
        assertEquals("http://localhost:$port/web/en/northern-california/secure/virtual-urgent-care/start.html?stop_mobi=yes", page)
        assertTrue(shown.toString(), shown.containsAll(listOf("Leave your virtual urgent care visit?", "Continue", "Stay")))
        assertEquals(AppointmentsListActivity::class.java.name, next?.component?.className)
    }

    /** A tap on a view: the click goes to the view or the row around it that listens. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
