package org.kp.m.mmr.recordlist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.dashboard.view.HomeTabs
import org.kp.stubs.backend.BackendServer
import org.kp.testing.find
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The medical records tab: for the signed-in test member, tapping the home's Medical records tab moves the
 * home to the member's medical record, which lists the record's categories as the records content on the back-end
 * stand-in names them; test results and letters open the member's test results and letters pages on the member's web
 * site (the stand-in's web base), after the session keep-alive page. A member with a family member gets the list of
 * the members whose records they may open on the tab; the family member's record lists the categories the family member
 * is entitled to and opens the same pages. Immunizations, questionnaires and record requests start from the same tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MedicalRecordsTabTest {

    private var server: BackendServer? = null
    private var port = 0
    private val started = mutableListOf<ActivityController<out Activity>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theTabListsTheRecordCategoriesAndOpensTestResultsAndLetters() {
        val (home, records) = openTheRecordsTab()

        assertEquals(HomeTabs.MEDICAL_RECORDS.ordinal, home.findViewById<ViewPager>(org.kp.m.R.id.viewpager)!!.currentItem)
        listOf("Test results", "Immunizations", "Letters").forEach { row(records, it) } // each listed, scrolled to

        val web = "http://localhost:$port/web/en/nc"
        tap(row(records, "Test results"))
        assertEquals("$web/clinical/testresults?lang=english&stop_mobi=yes", pageShown(shadowOf(home).nextStartedActivity))
        tap(row(records, "Letters"))
        assertEquals("$web/inside.asp?lang=english&mode=letters&mobile=1&stop_mobi=yes", pageShown(shadowOf(home).nextStartedActivity))
    }

    /** The medical records tab for a family member: proxyuser's tab lists the member and the family members; Jordan's record opens Jordan's test results and letters. */
    @Test
    fun aFamilyMembersRecordOpensFromTheTabsMemberList() {
        val (home, tab) = openTheRecordsTab(member = "1000000002", shown = "Jordan Proxy")
        val members = generateSequence(find(tab, "Jordan Proxy")) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        assertEquals(listOf("Pat Proxy", "Jordan Proxy", "Riley Proxy"), (0 until members.childCount).map { texts(members.getChildAt(it)) }.filter { it.size > 1 }.map { it[1] }) // each member's row: initial, name

        tap(find(members, "Jordan Proxy")!!)
        val jordans = open(shadowOf(home).nextStartedActivity)
        val jordansRecord = waitFor { jordans.window.decorView.takeIf { texts(it).contains("Letters") } }
        assertEquals("Jordan Proxy", jordans.findViewById<TextView>(org.kp.m.mmr.R.id.medical_record_appbar_title_textview).text.toString())
        assertEquals(listOf("Letters", "Test results"), texts(jordansRecord).filter { it == "Letters" || it == "Test results" || it == "Immunizations" })
        val web = "http://localhost:$port/web/en/nc"
        tap(find(jordansRecord, "Test results")!!)
        assertEquals("$web/clinical/testresults?lang=english&stop_mobi=yes", pageShown(shadowOf(jordans).nextStartedActivity))
        assertTrue("Jordan Proxy" in texts(started.last().get().window.decorView)) // whose results the page shows
        tap(find(jordansRecord, "Letters")!!)
        assertEquals("$web/inside.asp?lang=english&mode=letters&mobile=1&stop_mobi=yes", pageShown(shadowOf(jordans).nextStartedActivity))
    }

    /**
     * From the records tab, the COVID-19 vaccination record row opens the member's record, which has the
     * stand-in's health summary fetched (nothing is kept yet) and shows the member's name, date of birth (the member's
     * account, as the sign-in loads it) and COVID-19 doses, one per date, and shares a picture of itself; Immunizations
     * lists the member's vaccines with their dates, and a vaccine's more-dates link shows its other dates.
     */
    @Test
    fun immunizationsListTheMembersVaccines() {
        val (home, records) = openTheRecordsTab()

        tap(row(records, "COVID-19 vaccination record"))
        val recordScreen = open(shadowOf(home).nextStartedActivity) as FragmentActivity
        val record = recordScreen.window.decorView
        val vaccinations = waitFor { texts(record).takeIf { "COVID-19 Pfizer" in it } }
        // (the record keeps the space after each comma of the stored dates)
        assertEquals(listOf("Share", "COVID-19 vaccination record", "Test Member", "05/20/1986", "Date: 2021-01-05", "COVID-19 Pfizer",
            "Date: 2021-02-02", "COVID-19 Pfizer"), vaccinations.subList(0, 8).map { it.replace("  ", " ") })
        // its Share, past the privacy warning, shares a picture of the record
        tap(find(record, "Share")!!)
        val warning = waitFor { recordScreen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView }
        tap(find(warning, "Accept")!!)
        val shared = waitFor { shadowOf(recordScreen).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_SEND, "image/png", "org.kp.m.mmr.provider"),
            listOf(shared.action, shared.type, shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.authority))

        tap(row(records, "Immunizations"))
        val immunizations = open(shadowOf(home).nextStartedActivity).window.decorView
        val shown = waitFor { texts(immunizations).takeIf { it.containsAll(listOf("COVID-19 Pfizer", "Tetanus (Tdap)")) } }
        assertEquals(listOf("COVID-19 Pfizer", "2021-01-05", "+1 more dates", "Tetanus (Tdap)", "2020-06-18"), shown.subList(1, 6))
        tap(find(immunizations, "+1 more dates")!!)
        assertEquals(listOf("COVID-19 Pfizer", "2021-01-05", "2021-02-02", "Tetanus (Tdap)"), texts(immunizations).subList(1, 5))
    }

    /** The action plan and questionnaires, from the records tab, open their pages on the member's web site. */
    @Test
    fun theActionPlanAndQuestionnairesOpen() {
        val (home, records) = openTheRecordsTab()
        val web = "http://localhost:$port/web/en"

        tap(row(records, "Action plan"))
        assertEquals("$web/secure/medical-record/personal-action-plan.mobile.html?stop_mobi=yes", pageShown(shadowOf(home).nextStartedActivity))
        tap(row(records, "Questionnaires"))
        assertEquals("$web/secure/medical-record/questionnaires.mobile.html?stop_mobi=yes", pageShown(shadowOf(home).nextStartedActivity))
    }

    /** Sharing the record opens its page; the medical information requests list the requests, and one opens its page. */
    @Test
    fun sharingAndARecordRequestOpen() {
        val (home, records) = openTheRecordsTab()
        val web = "http://localhost:$port/web/en"

        tap(row(records, "Share my record"))
        assertEquals("$web/nc/ShareEverywhere/GenerateCode?stop_mobi=yes", pageShown(shadowOf(home).nextStartedActivity))
        tap(row(records, "Medical information requests"))
        val requests = open(shadowOf(home).nextStartedActivity)
        val list = waitFor { requests.window.decorView.takeIf { texts(it).containsAll(listOf("Detailed medical records", "Family and medical leave")) } }
        tap(find(list, "Detailed medical records")!!)
        assertEquals("$web/secure/request-medical-info.mobile.html#/medicalrecords", pageShown(shadowOf(requests).nextStartedActivity))
    }

    /** The list row showing [title], scrolled into view as the member scrolls. */
    private fun row(records: View, title: String): View {
        val list = records.findViewById<RecyclerView>(org.kp.m.mmr.R.id.medical_record_item_recyclerview)!!
        for (position in 0 until list.adapter!!.itemCount) {
            find(records, title)?.let { return it }
            list.scrollToPosition(position)
            idle()
        }
        return find(records, title) ?: throw AssertionError("no row $title: ${texts(records)}")
    }

    /** The home of the signed-in stand-in [member] (testuser), moved to its Medical records tab by a tap, once the tab shows [shown]. */
    private fun openTheRecordsTab(member: String = "1000000001", shown: String = "Your health record"): Pair<DashboardActivity, View> {
        val app = startTheApp()
        port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app, guid = member)
        // as the sign-in: the member's entitlements, kill switches, family members, account (date of birth)
        loadTheMembersEntitlementsAndKillSwitches(app)
        val home = open(Intent(app, DashboardActivity::class.java)) as DashboardActivity

        tap(waitFor { home.findViewById<View>(org.kp.app.R.id.nav_medical_records) })
        return home to waitFor { home.window.decorView.takeIf { texts(it).contains(shown) } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { started += it }.setup().get()

    /** The web page the screen [intent] opens shows, once the session keep-alive page it loads first has loaded. */
    private fun pageShown(intent: Intent): String? {
        val screen = open(intent)
        val web = generateSequence(listOf<View>(screen.window.decorView)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<WebView>().first()
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl) // as the web view reports it
        idle()
        return shadowOf(web).lastLoadedUrl
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun <T : Any> waitFor(found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            found()?.let { return it }
            idle()
        }
        return found() ?: throw AssertionError("not shown in time")
    }
}
