package org.kp.m.appts

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import org.kp.m.appts.questionnaire.view.ApptQuestionnaireActivity
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.util.QuestionnaireUrlBuilder
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 19, pre-visit tasks: for the signed-in test member, the appointment list (as in job 11) shows the member's Epic
 * visits from the back-end stand-in; Lee Chen's visit's details list its pre-visit questionnaire, and tapping it opens
 * the questionnaire screen, which (after the session keep-alive page) loads the questionnaire page of the app's
 * environment for that visit (its id and CSN, in questionnaire mode) with the member's record id (deployment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PreVisitQuestionnairePageTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theVisitsQuestionnaireOpensFromItsDetails() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app) // HCO features, view and manage visits; no feature killed
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        waitUntil { "Lee Chen, MD" in texts(list.get().window.decorView) }
        tap(textView(list.get().window.decorView, "Lee Chen, MD")!!)
        val details = Robolectric.buildActivity(EpicAppointmentDetailsActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        waitUntil { "Before your visit" in texts(details.get().window.decorView) }
        tap(textView(details.get().window.decorView, "Before your visit")!!) // the visit's pre-visit task
        val opened = shadowOf(details.get()).nextStartedActivity
        assertEquals(ApptQuestionnaireActivity::class.java.name, opened?.component?.className)
        val page = Robolectric.buildActivity(ApptQuestionnaireActivity::class.java, opened).setup()
        val web = shadowOf(webView(page.get().window.decorView)!!)
        web.webViewClient.onPageFinished(webView(page.get().window.decorView), web.lastLoadedUrl) // the session keep-alive page loaded
        val loaded = web.lastLoadedUrl
        val title = page.get().supportActionBar?.title.toString()
        listOf(page, details, list, home).forEach { it.destroy() }
        // the questionnaire (Q77) for the visit (CSN C2002), in questionnaire mode, of the member's own record
        val expected = app.buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + QuestionnaireUrlBuilder.DETAIL_PATH +
            "?link=1&mobile=1&callback=/exittomobilenative&mode=questionnaire&src=appt&Qtn=Q77_C2002&kphcid=kpm:hc:kphcnc1&stop_mobi=yes"
        assertEquals(expected, loaded)
        assertEquals(app.getString(R.string.previsit_tasks_webview_title), title)
    }

    /** A tap on a row or button: the view, or the nearest of its parents, that listens for clicks. */
    private fun tap(view: View) {
        var target = view
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text?.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
