package org.kp.m.epicmychart.feature

import android.content.Intent
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.BottomButton
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.webservice.WebServiceException
import com.brivitra.patientengagement.testresults.models.TestResultsPage
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.healthsummary.HealthSummaryActivity
import epic.mychart.android.library.healthsummary.Screening
import epic.mychart.android.library.healthsummary.ScreeningViewHolder
import epic.mychart.android.library.testresults.TestResultDetailActivity
import epic.mychart.android.library.utilities.SessionUtil
import java.io.File
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination.HospitalStayEvent.LaunchHospitalStay
import org.kp.m.carecompanion.ChartSignIn
import org.kp.m.carecompanion.hospitalstay.view.HospitalStayActivity
import org.kp.m.carecompanion.view.CareCompanionActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.useStandInEnvironment
import org.kp.testing.webView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The chart-library screens the app reaches, for the signed-in test member: the hospital stay screen (the app's
 * navigation) shows the chart library's MyChart Now for the member's stay, whose "My Health Summary" activity (the
 * stand-in's encounter lists it, a link into the library) opens the health summary with the member's allergies from the
 * stand-in, and its "My Test Results" activity the library's test results, whose first result opens its detail; the home's
 * care companion section opens the care companion, whose To Do opens the library's to-do, the
 * patient portal's to-do page that the chart server signs the member in to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChartFeatureScreensTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<out FragmentActivity>>()

    @After
    fun signOutAndStopStandIn() {
        started.firstOrNull()?.let { ChartSignIn.signOut(it.get()) }
        started.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theHospitalStayOpensTheHealthSummaryAndATestResultAndTheCareCompanionTheToDo() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        val stay = openTheHospitalStay(app, port)
        ChartSignIn.until { find(stay.window.decorView, "My Health Summary") != null }
        tap(find(stay.window.decorView, "My Health Summary")!!)
        val summary = open(shadowOf(stay).nextStartedActivity)
        ChartSignIn.until { texts(laidOut(summary.window.decorView)).contains("Penicillin") }

        assertEquals(HealthSummaryActivity::class.java, summary.javaClass)
        assertEquals(listOf("Allergies", "Penicillin", "Hives", "Peanuts", "Swelling"), texts(summary.window.decorView).drop(3).take(5)) // after the three tabs' labels
        // its Immunizations tab lists the member's immunizations (their dates) from the stand-in
        val tabs = summary.findViewById<TabLayout>(epic.mychart.android.library.R.id.wp_healthsummary_tab_layout)
        generateSequence(find(tabs, "Immunizations")) { it.parent as? View }.first { it is TabLayout.TabView }.performClick()
        ChartSignIn.until { texts(laidOut(summary.window.decorView)).containsAll(listOf("Oct 1, 2026", "Jun 18, 2020")) }
        assertTrue(texts(summary.window.decorView).toString(), texts(summary.window.decorView).containsAll(listOf("Oct 1, 2026", "Jun 18, 2020")))
        // and its Health Issues tab the member's health issues, under their heading, each with when it was noted
        generateSequence(find(tabs, "Health Issues")) { it.parent as? View }.first { it is TabLayout.TabView }.performClick()
        ChartSignIn.until { texts(laidOut(summary.window.decorView)).contains("Seasonal allergic rhinitis") }
        assertTrue(texts(summary.window.decorView).toString(), texts(summary.window.decorView).containsAll(listOf("Current health issues", "Seasonal allergic rhinitis", "Noted Mar 14, 2019")))

        // the stay's "My Test Results" activity opens the chart library's test results, whose Lipid Panel opens its detail
        while (shadowOf(stay).nextStartedActivity != null) Unit
        tap(find(stay.window.decorView, "My Test Results")!!)
        val results = open(shadowOf(stay).nextStartedActivity)
        ChartSignIn.until { find(laidOut(results.window.decorView), "Hemoglobin A1c") != null }
        tap(find(results.window.decorView, "Lipid Panel")!!)
        val detail = open(shadowOf(results).nextStartedActivity)
        ChartSignIn.until { texts(laidOut(detail.window.decorView)).contains("LDL Cholesterol") }
        assertEquals(TestResultDetailActivity::class.java, detail.javaClass)
        val result = listOf("Lipid Panel", "Ordered by Dana Rivera, MD", "Cholesterol, Total", "182 mg/dL", "LDL Cholesterol", "131 mg/dL", "Normal range: 0 - 99 mg/dL")
        assertTrue(texts(detail.window.decorView).toString(), texts(detail.window.decorView).containsAll(result))

        // the home's care companion section, whose row opens the care companion
        val dashboard = open(Intent(app, DashboardActivity::class.java))
        tap(homeRow(dashboard, "View hospital stay"))
        val careCompanion = open(shadowOf(dashboard).nextStartedActivity) as CareCompanionActivity
        ChartSignIn.until { find(careCompanion.window.decorView, "Test Member") != null && find(careCompanion.window.decorView, "To Do") != null }
        tap(find(careCompanion.window.decorView, "To Do")!!)
        val toDo = open(shadowOf(careCompanion).nextStartedActivity)
        val page = { webView(toDo.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
        ChartSignIn.until { page() != null }

        assertEquals(ComponentActivity::class.java, toDo.javaClass)
        assertTrue(page(), page()!!.startsWith("http://localhost:$port/MyChart/Authentication/Login?mode=todo&token="))
    }

    @Test
    fun aHealthSummaryScreeningRowShowsTheScreeningsActionOnItsButton() {
        startTheApp()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the screening row as HealthSummaryAdapter inflates it (its action button has no text in the layout), bound to a TB screening not started
        val row = LayoutInflater.from(screen).inflate(epic.mychart.android.library.R.layout.wp_hsu_screening, null)
        ScreeningViewHolder(row).bind(Gson().fromJson("""{"Type": "1", "Status": "1"}""", Screening::class.java), screen)

        val action = row.findViewById<BottomButton>(epic.mychart.android.library.R.id.wp_screening_action_button)
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals("Start", action.text)
    }

    @Test
    fun theStandInsTestResultsGoThroughAParcelThoughTheyCarryNoProviderPhotoFlag() {
        // the test list the results screen parses, whose rows have no HasPreviewProviderPhotoOnBlob
        val json = File("stubs/backend/data/chart/WPR1001/TestResults/List.json").readText()
        val page = GsonUtil.getGson().fromJson(json, TestResultsPage::class.java)
        val parcel = Parcel.obtain().apply { page.writeToParcel(this, 0); setDataPosition(0) }

        assertEquals(listOf("Lipid Panel", "Hemoglobin A1c"), TestResultsPage.CREATOR.createFromParcel(parcel).testList.map { it.name })
        assertFalse(page.testList[0].hasImageOnBlob())
    }

    @Test
    fun theStaysContextKeptInASetIsFoundThereOnceTheStaysEncounterListChanges() {
        openTheHospitalStay(startTheApp(), ServerSocket(0).use { it.localPort })
        // the member's patient context, as the stay's MyChart Now takes it, once the stay has put its encounter in the session
        val session = SessionManager.get()
        val member = { session.getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getCurrentPatientAccess()) }
        ChartSignIn.until { member()?.encounters?.isNotEmpty() == true }
        val patient = member()!!
        val stay = session.getContext(patient.organization, patient.user, patient.patient, patient.encounters!![0])!!
        val kept = hashSetOf(stay)

        session.updateEncounters(patient.organization, patient.user, patient.patient, emptyList())
        assertTrue(stay in kept)
    }

    /** The hospital stay, opened from the home as the stand-in's member signed in on [port], once the sign-in has loaded the member's entitlements. */
    private fun openTheHospitalStay(app: KaiserApplication, port: Int): FragmentActivity {
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app) // the member's care companion entitlement, as the sign-in loads it
        ChartSignIn.keepTheAccessTokenAsTheSignInDoes()
        WebServiceException.isUnitTesting = true
        val home = open(Intent(app, FragmentActivity::class.java))
        provideNavigationComponent(app).providesNavigator().performNavigation(home, LaunchHospitalStay(null))
        return open(shadowOf(home).nextStartedActivity)
    }

    /** The home's row showing [title], scrolled into view as the member scrolls, once the home has loaded it. */
    private fun homeRow(home: FragmentActivity, title: String): View {
        val list = home.findViewById<RecyclerView>(org.kp.app.R.id.sections)!!
        var position = 0
        ChartSignIn.until {
            list.scrollToPosition(position)
            position = (position + 1) % maxOf(1, list.adapter?.itemCount ?: 1)
            find(list, title) != null
        }
        return find(list, title)!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).also { started += it }.setup().get()

    private fun laidOut(screen: View): View = screen.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ChartSignIn.until { true }
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
