package org.kp.m.appts

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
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
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.appts.mobileweb.aem.PastAppointmentsActivity
import org.kp.m.appts.mobileweb.aem.ReferralAppointmentsActivity
import org.kp.m.appts.mobileweb.aem.WaitlistAppointmentsActivity
import org.kp.m.appts.presentation.activity.ChooseProxyActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.pharmacy.medicationlist.view.MedicationListActivity
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.idle
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.texts
import org.kp.testing.views
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Viewing appointments: for the signed-in test member, the appointment list the app's navigator opens
 * (LaunchAppointmentsList, as the home's appointments tile and a visit reminder do) shows the member's visits
 * from the back-end stand-in; its past visits card opens, for the member picked, the past visits page, whose link to a
 * visit's medications opens the medication list; for members outside
 * Northern California its More button offers referrals and the wait list, each opening its page for the member picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NcalAppointmentListTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theListShowsTheMembersVisitsFromTheStandIn() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app) // HCO features, view and manage visits; no feature killed

        // the video-visit content the home loads when the sign-in opens it (DashboardActivity.onCreate), which the list's rows read
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        // the list as the home's appointments event opens it (HomeFragment: LaunchAppointmentsList, not NCAL for this member)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val opened = shadowOf(home.get()).nextStartedActivity
        assertEquals(AppointmentsListActivity::class.java.name, opened.component?.className)
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, opened).setup()
        waitFor(list.get(), VISITS)

        val shown = texts(list.get().window.decorView)
        assertTrue(shown.toString(), shown.containsAll(VISITS))

        // the past visits card: the member picker, then the past visits page for the member, whose link to the visit's
        // medications (routed to the app by the content's intercept rules) opens the medication list
        list.get().findViewById<View>(R.id.visit_container)!!.also { assertTrue(it.isShown) }.performClick()
        assertEquals(app.buildConfiguration.environmentConfiguration.pastVisitWebViewUrl + "?stop_mobi=yes",
            pageFor(list.get(), PastAppointmentsActivity::class.java) { page, web ->
                assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://localhost/past-visits/medications"))
                assertEquals(MedicationListActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
            })
        list.destroy()
        home.destroy()
    }

    /**
     * For a Southern California member (todayuser; the More button is for members outside Northern California, and
     * Southern California's list has the medical and lab card), the card's More button offers referrals and the wait
     * list, each opening its page for the member picked.
     */
    @Test
    fun theMedicalAndLabCardsMoreOffersReferralsAndTheWaitList() {
        val more = R.id.tertiary_button
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app, guid = "1000000011", region = "SCA")
        loadTheMembersEntitlementsAndKillSwitches(app) // referrals and the wait list among them
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        waitFor(list.get(), VISITS)

        val pages = mapOf("Referrals" to ReferralAppointmentsActivity::class.java, "Wait list" to WaitlistAppointmentsActivity::class.java)
            .map { (option, screen) ->
                list.get().findViewById<View>(more)!!.also { assertTrue(it.isShown) }.performClick() // the options
                org.kp.testing.waitFor({ ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { option in texts(it.window!!.decorView) } == true }) { "no $option" }
                tap(views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text == option })
                pageFor(list.get(), screen)
            }
        list.destroy()
        home.destroy()
        val urls = app.buildConfiguration.environmentConfiguration
        assertEquals(listOf(urls.referralHistoryWebViewUrl, urls.waitListsWebViewUrl).map { "$it?stop_mobi=yes" }, pages)
    }

    /** The member picker [from] opened, the member picked and Next; the page the [screen] it opens loads after the keep-alive page. */
    private fun <T : Activity> pageFor(from: Activity, screen: Class<T>, onThePage: (Activity, WebView) -> Unit = { _, _ -> }): String? {
        idle()
        val choose = next(from, ChooseProxyActivity::class.java)
        val members = choose.get().findViewById<ListView>(R.id.new_appointment_choose_patient_list_view)!!
        members.performItemClick(members.getChildAt(0), 0, 0)
        choose.get().findViewById<View>(R.id.next_button)!!.performClick()
        val page = next(choose.get(), screen)
        val web = views(page.get().window.decorView).filterIsInstance<WebView>().first()
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl) // the session keep-alive page loaded
        val loaded = shadowOf(web).lastLoadedUrl
        onThePage(page.get(), web)
        page.destroy()
        choose.destroy()
        return loaded
    }

    /** The screen [from] started, which must be a [screen], set up. */
    private fun <T : Activity> next(from: Activity, screen: Class<T>) = shadowOf(from).nextStartedActivity.let {
        assertEquals(screen.name, it?.component?.className)
        Robolectric.buildActivity(screen, it).setup()
    }

    /** A tap on an option: the view, or the nearest of its parents, that listens for clicks. */
    private fun tap(view: View) {
        var target = view
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        idle()
    }

    private fun waitFor(screen: Activity, wanted: List<String>) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!texts(screen.window.decorView).containsAll(wanted) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private companion object {
        val VISITS = listOf("Dana Smith, MD", "Lee Chen, MD")
    }
}
