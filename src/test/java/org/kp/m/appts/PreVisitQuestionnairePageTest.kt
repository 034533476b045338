package org.kp.m.appts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.messages.MessageTileType
import org.kp.app.navigation.NavigationDestination
import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity
import org.kp.m.appts.appointmentdetail.epic.view.ViewMyHomePageWebActivity
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.appts.mobileweb.PreCheckinWebActivity
import org.kp.m.appts.mobileweb.SurgeryChecklistWebViewActivity
import org.kp.m.appts.presentation.AppointmentQuestionnaireActivity
import org.kp.m.appts.questionnaire.view.ApptQuestionnaireActivity
import org.kp.m.appts.surgicalprocedure.view.ContactCareTeamActivity
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.util.QuestionnaireUrlBuilder
import org.kp.m.domain.models.user.Region
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.stubs.backend.BackendServer
import org.kp.testing.copyOfTheStandInsData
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

/**
 * Pre-visit tasks: for the signed-in test member, the appointment list (as in NcalAppointmentListTest) shows the member's Epic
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

    /** Opened without a visit's questionnaire (no extras), the questionnaire screen closes and loads no page. */
    @Test
    fun withoutItsQuestionnaireTheQuestionnaireScreenCloses() {
        val app = startTheApp()
        val page = Robolectric.buildActivity(ApptQuestionnaireActivity::class.java, Intent(app, ApptQuestionnaireActivity::class.java)).setup()
        val loaded = webView(page.get().window.decorView)?.let { shadowOf(it).lastLoadedUrl }
        val finishing = page.get().isFinishing
        page.destroy()
        assertTrue(finishing)
        assertNull(loaded)
    }

    /**
     * The visit's other pre-visit tasks: a health history questionnaire without its own link opens the questionnaires
     * screen, which (after the keep-alive page) loads the questionnaires page; and for a member who may check in before
     * the visit (entitlement 327), its check-in task (eCheck-in status 3) opens the pre-check-in page for the visit.
     */
    @Test
    fun aHistoryWithoutItsLinkAndTheCheckInTaskOpenTheirPages() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        val data = copyOfTheStandInsData()
        val visits = data.resolve("kp/mycare/appointment-center/apptctr-bff-kpmobileappts/v1/appointments.json")
        Files.writeString(visits, Files.readString(visits).replace("\"Type\": \"Questionnaire\", \"DeepLinkUrl\": \"\"}],",
            "\"Type\": \"History\", \"DeepLinkUrl\": \"\"}], \"eCheckInStatus\": {\"barcode\": \"\", \"number\": \"3\", \"dateAvailable\": \"\", \"abbreviation\": \"\", \"title\": \"\", \"eCheckInWarnings\": false},"))
        val entitlements = data.resolve("kp/mycare/foundation-services/mobile-bff-kpmobileuserentitlements/v1/membersignon.json")
        Files.writeString(entitlements, Files.readString(entitlements).replaceFirst("\"memberEntitlements\": [", "\"memberEntitlements\": [{\"decision\": \"P\", \"shortId\": 327}, "))
        server = BackendServer.start(port, data)
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        VideoVisitConfigLoader(app, null, KpSessionManager.getInstance(), app.buildConfiguration, KaiserDeviceLogger).runVVConfigurationTask(false)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchAppointmentsList(false))
        val list = Robolectric.buildActivity(AppointmentsListActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        waitUntil { "Lee Chen, MD" in texts(list.get().window.decorView) }
        tap(textView(list.get().window.decorView, "Lee Chen, MD")!!)
        val details = Robolectric.buildActivity(EpicAppointmentDetailsActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup()
        val checkIn = app.getString(R.string.appts_eci_check_in_title)
        waitUntil { texts(details.get().window.decorView).containsAll(listOf("Before your visit", checkIn)) }
        tap(textView(details.get().window.decorView, "Before your visit")!!)
        val questionnaires = loadedAfterKeepAlive(details.get(), AppointmentQuestionnaireActivity::class.java)
        tap(textView(details.get().window.decorView, checkIn)!!)
        val preCheckIn = loadedAfterKeepAlive(details.get(), PreCheckinWebActivity::class.java)
        listOf(details, list, home).forEach { it.destroy() }
        val environment = app.buildConfiguration.environmentConfiguration
        val title = app.getString(R.string.previsit_tasks_webview_title)
        assertEquals(listOf(environment.webBaseUrlForCurrentLocale + "/secure/medical-record/questionnaires.mobile.html?stop_mobi=yes", title), questionnaires)
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals(listOf(environment.preCheckinBaseUrl + "?stop_mobi=yes#EP2002/kpmc/v$version/self", title), preCheckIn)
    }

    /**
     * A surgery's tasks, as its details' tiles open them through the app's navigator (the keys the details view model
     * sends): the pre-surgery checklist page of the member's region for the surgery (after the keep-alive page), the
     * surgeon's home page (the surgeon's profile link on the member site, after the keep-alive page), and
     * the contact-your-care-team screen, whose Compose message opens a new message to the doctor's office.
     */
    @Test
    fun aSurgerysChecklistAndCareTeamOpenThroughTheNavigator() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val navigator = NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
        val region = Region.lookupByKpRegionCode("NCA").aemContentRegion
        val surgery = "?region=NCA&appointmentId=C2002&providersId=P1002&apptDate=01-19-27&mId=1000000001- "
        navigator.performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchSurgeryChecklistWebViewActivity(region, surgery, "", ""))
        val checklist = loadedAfterKeepAlive(home.get(), SurgeryChecklistWebViewActivity::class.java)
        assertEquals(listOf(app.buildConfiguration.environmentConfiguration.getSurgeryChecklistUrl(region) + surgery + "&stop_mobi=yes",
            "Pre-surgery checklist"), checklist)
        // the surgeon's "View my home page" (the surgeon's profile link, a path on the member site)
        navigator.performNavigation(home.get(), NavigationDestination.BillingCommand.LaunchViewMyHomePageWebActivity("/doctors/lee-chen"))
        assertEquals(listOf(app.buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + "/doctors/lee-chen?stop_mobi=yes",
            app.getString(R.string.surgeon_profile_title)), loadedAfterKeepAlive(home.get(), ViewMyHomePageWebActivity::class.java))

        navigator.performNavigation(home.get(), NavigationDestination.BillingCommand.ContactCareTeamScreen)
        val opened = shadowOf(home.get()).nextStartedActivity
        assertEquals(ContactCareTeamActivity::class.java.name, opened?.component?.className)
        val careTeam = Robolectric.buildActivity(ContactCareTeamActivity::class.java, opened).setup()
        val shown = texts(careTeam.get().window.decorView)
        val windowBar = careTeam.get().supportActionBar // none: the screen shows its own toolbar
        tap(textView(careTeam.get().window.decorView, app.getString(R.string.btn_compose_message))!!)
        val message = shadowOf(careTeam.get()).nextStartedActivity
        listOf(careTeam, home).forEach { it.destroy() }
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.title_contact_care_team), app.getString(R.string.send_message))))
        assertEquals(MessageTileType.DOCTOR_OFFICE.value, message?.getStringExtra("kp.intent.generic.messages.type"))
        assertNull(windowBar)
    }

    /** The address the [screen] that [from] started loads once its session keep-alive page has loaded, and its title. */
    private fun loadedAfterKeepAlive(from: Activity, screen: Class<out Activity>): List<String?> {
        val opened = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, opened?.component?.className)
        val page = Robolectric.buildActivity(screen, opened).setup()
        val web = shadowOf(webView(page.get().window.decorView)!!)
        web.webViewClient.onPageFinished(webView(page.get().window.decorView), web.lastLoadedUrl)
        return listOf(web.lastLoadedUrl, (page.get() as AppCompatActivity).supportActionBar?.title?.toString()).also { page.destroy() }
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
