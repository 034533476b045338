package org.kp.m.getadvice

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.appts.mobileweb.FindCareNowActivity
import org.kp.m.appts.presentation.activity.ChooseProxyActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.activity.GenericAEMWebViewActivity
import org.kp.m.commons.activity.MedicalEmergencyActivity
import org.kp.m.dashboard.covidresource.view.CovidResourceListActivity
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.domain.entitlements.EntitlementStore
import org.kp.stubs.backend.BackendServer
import org.kp.testing.idle
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Get care now, from the home of the signed-in test member (the member's own entitlements, proxies and kill
 * switches from the back-end stand-in), as the member taps: the get-care sheet's emergency link opens the emergency
 * screen (its buttons, Call 911 dialling 911, the bundled call-911 page); the sheet's Find care now opens the proxy
 * picker and, on Next, the find-care-now page of the member's region; the home's COVID-19 row opens the COVID-19
 * resource list with the content's groups and rows, a row opens its page and the emergency link the emergency screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GetCareNowScreensTest {

    private var server: BackendServer? = null
    private var port = 0
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        EntitlementStore.getInstance().clearAndSetUser(null)
        server?.stop()
    }

    @Test
    fun emergencyFindCareNowAndCovidResourcesOpenFromTheHome() {
        val home = openHome()

        tapIn(openSheet(home), "Review emergency information")
        val emergency = open(MedicalEmergencyActivity::class.java, shadowOf(home).nextStartedActivity)
        assertEquals(listOf("Medical emergency", "Call 911", EMERGENCY_NEEDS, "Call an advice nurse", "Call TTY"), texts(emergency))
        tap(emergency, "Call 911")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() // Call 911?
        idle()
        assertEquals("tel:911", shadowOf(emergency).nextStartedActivity.data.toString())
        val page = String(Base64.decode(shadowOf(emergency.webView).lastLoadData.data, Base64.DEFAULT))
        assertTrue(page, page.contains("call 911 or go to the nearest hospital"))

        tapIn(openSheet(home), "Find care now")
        val picker = open(ChooseProxyActivity::class.java, shadowOf(home).nextStartedActivity)
        assertTrue(texts(picker).toString(), texts(picker).containsAll(listOf("Find care now", "Who is this care for?", "Test Member")))
        picker.findViewById<View>(org.kp.m.appts.R.id.next_button).performClick()
        val findCareNow = open(FindCareNowActivity::class.java, shadowOf(picker).nextStartedActivity)
        assertEquals("http://localhost:$port/web/en/nc/Scheduling/OnMyWay/PostLogin", shadowOf(findCareNow.webView).lastLoadedUrl)

        val covid = open(CovidResourceListActivity::class.java, tap(home, "COVID-19 resources")!!)
        waitFor({ texts(covid).containsAll(COVID_ROWS) }) { texts(covid).toString() }
        tapIn(covid.window.decorView, "Get a COVID-19 test")
        val web = shadowOf(covid).nextStartedActivity
        assertEquals(GenericAEMWebViewActivity::class.java.name, web.component?.className)
        assertEquals("http://localhost:$port/web/en/covid-19/testing", web.getStringExtra("kp.intent.generic.web.view.url"))
        assertEquals(MedicalEmergencyActivity::class.java.name, tap(covid, "Review emergency information")?.component?.className)
    }

    /** The home for the test member as the sign-in leaves the session. */
    private fun openHome(): DashboardActivity {
        val app = startTheApp()
        port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        repeat(10) { idle() } // screens an earlier test left open take the environment first
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().also { started += it }.get()
    }

    /** The home's urgent care row tapped: the get-care sheet's view, once its options are shown. */
    private fun openSheet(home: DashboardActivity): View {
        tap(home, "Urgent care options")
        val sheet = home.supportFragmentManager.findFragmentByTag("HomeFragment") as DialogFragment
        waitFor { sheet.view?.let { shown -> views(shown).any { it is TextView && it.text.toString() == "Find urgent care" } } == true }
        return sheet.view!!
    }

    /**
     * A tap on the text under [root] (a sheet's own window): the click goes to it or the row around it that listens.
     * A list under it binds only the rows its height shows (the get-care sheet's, below its emergency link): it is
     * scrolled to the row first, as the member does.
     */
    private fun tapIn(root: View, text: String) {
        fun shown() = views(root).firstOrNull { it is TextView && it.text.toString() == text }
        for (list in views(root).filterIsInstance<RecyclerView>()) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                if (shown() != null) break
                list.scrollToPosition(position)
                idle()
            }
        }
        var row: View = shown() ?: throw AssertionError("no \"$text\" under ${views(root).filterIsInstance<TextView>().map { it.text }}")
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idle()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }

    private companion object {
        const val EMERGENCY_NEEDS = "For urgent care that is not an emergency, call an advice nurse."
        // the screen's warning, the content's groups and rows of the COVID-19 section
        val COVID_ROWS = listOf(
            "Important: If you think you are having a medical emergency, call 911 or go to the nearest hospital.",
            "Testing", "Get a COVID-19 test", "Call the COVID-19 line", "Vaccines", "Get a COVID-19 vaccine"
        )
    }
}
