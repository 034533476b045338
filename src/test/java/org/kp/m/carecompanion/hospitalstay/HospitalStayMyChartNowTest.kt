package org.kp.m.carecompanion.hospitalstay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.webservice.WebServiceException
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonEvent
import com.brivitra.patientengagement.happeningsoon.inpatient.models.InpatientEventList
import com.brivitra.patientengagement.problemlist.fragments.ProblemListParentFragment
import epic.mychart.android.library.components.ComponentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.carecompanion.ChartSignIn
import org.kp.m.carecompanion.R
import org.kp.m.carecompanion.hospitalstay.view.HospitalStayActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.useStandInEnvironment
import org.kp.testing.views
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Hospital stay: for the signed-in test member, admitted (the stand-in's chart server has the member's current
 * encounter, the sign-on gives the hospital stay entitlement), the home's bedside card opens the hospital stay screen, which signs the member in to the chart library and
 * shows the chart library's MyChart Now screen for the encounter: when the stay began and the encounter's activities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HospitalStayMyChartNowTest {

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
    fun theAdmittedMembersHospitalStayShowsMyChartNow() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        ChartSignIn.keepTheAccessTokenAsTheSignInDoes()
        WebServiceException.isUnitTesting = true
        loadTheMembersEntitlementsAndKillSwitches(app)
        // the home's greeting shows the member's stay (the member is entitled to it), and its card opens the stay
        val home = Robolectric.buildActivity(DashboardActivity::class.java).also { started += it }.setup().get()
        ChartSignIn.until {
            "Your hospital stay" in texts(home.window.decorView)
        }
        generateSequence(views(home.window.decorView).first { it is TextView && it.text.toString() == "Your hospital stay" }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        ChartSignIn.until { true }
        val toStay = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == HospitalStayActivity::class.java.name }
        val stay = Robolectric.buildActivity(HospitalStayActivity::class.java, toStay).also { started += it }.setup().get()
        ChartSignIn.until { stay.supportFragmentManager.findFragmentById(R.id.mychart_now)?.view != null }

        ChartSignIn.until { texts(stay.window.decorView).contains("My Problems") }

        val shown = texts(stay.window.decorView)
        assertTrue(shown.toString(), !stay.isFinishing && shown.containsAll(listOf("Hospital stay", "Inpatient stay", "Admission", "Admitted Dec 13", "Things to do during your stay", "My Problems")))

        // the stay's "My Problems" activity opens the chart library's problem list for the stay
        generateSequence(views(stay.window.decorView).first { it is TextView && it.text.toString() == "My Problems" }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        val problems = Robolectric.buildActivity(ComponentActivity::class.java, shadowOf(stay).nextStartedActivity).also { started += it }.setup().get()
        ChartSignIn.until { problems.supportFragmentManager.fragments.any { it is ProblemListParentFragment && it.childFragmentManager.fragments.size == 2 } }
        assertTrue(texts(problems.window.decorView).toString(), !problems.isFinishing && texts(problems.window.decorView).contains("My Problems"))
        // the stay's problems from the stand-in: the main one under its header, then the others
        val listed = listOf("MAIN REASON FOR YOUR STAY", "Pneumonia", "OTHER PROBLEMS", "High blood pressure")
        ChartSignIn.until { texts(problems.window.decorView).containsAll(listed) }
        assertTrue(texts(problems.window.decorView).toString(), texts(problems.window.decorView).containsAll(listed))
    }

    @Test
    fun theStaysEventsSortByTheirStartWhetherItIsAnIsoTimeOrAnInstant() {
        // two events of the stay's schedule as the chart server sends them: lunch with only an ISO start, rounds with only a start instant
        val events = GsonUtil.getGson().fromJson(
            """[{"EventId": "1", "DisplayName": "Lunch", "StartISOTime": "2026-12-13T12:00:00Z"}, {"EventId": "2", "DisplayName": "Rounds", "StartInstant": "2026-12-13T09:00:00+0000"}]""",
            Array<HappeningSoonEvent>::class.java
        ).toCollection(ArrayList())

        InpatientEventList().sortEvents(events)
        assertEquals(listOf("Rounds", "Lunch"), events.map { it.displayName })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
