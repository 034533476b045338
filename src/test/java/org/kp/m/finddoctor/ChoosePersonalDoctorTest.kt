package org.kp.m.finddoctor

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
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
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchDoctorSelectionActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.presentation.activity.DoctorConfirmationActivity
import org.kp.m.finddoctor.presentation.activity.DoctorSelectionActivity
import org.kp.m.finddoctor.presentation.activity.EditContactInformationActivity
import org.kp.m.finddoctor.presentation.activity.ProxyKanaFormActivity
import org.kp.m.finddoctor.presentation.activity.ProxyKanaSummaryActivity
import org.kp.m.finddoctor.presentation.activity.SwitchDoctorActivity
import org.kp.m.navigation.di.NavigationComponentLookup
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
import org.robolectric.shadows.ShadowDialog

/**
 * Choose or change a personal doctor: for the signed-in member (entitlements and kill switches as the
 * sign-in loads them), the selection screen the app's navigator opens from a doctor's details shows the chosen
 * doctor with the member's empanelment from the back-end stand-in; the member has a doctor already, so continuing
 * opens the switch screen, whose confirmation submits the change and opens the confirmation screen. A new
 * selection screen then names the chosen doctor as the member's doctor. For a family member (one the sign-in gives the
 * member), the selection screen lists them; choosing them goes through the request form, the contact details and the
 * summary, whose submission to the stand-in opens the confirmation for the family member, naming the doctor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChoosePersonalDoctorTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<Activity>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { it.finish() }
        shadowOf(Looper.getMainLooper()).idle()
        FindDoctorCache.getInstance().clearDoctorSelectionRelatedData()
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun aMemberSwitchesToTheChosenDoctor() {
        val app = startSignedIn()
        val selection = openSelection(app, "d-1001")
        assertEquals("Ana Alvarez, MD", selection.selectedDoctorName.text.toString())
        selection.continueButton.performClick()
        val switch = next(selection, SwitchDoctorActivity::class.java)
        assertEquals("Ben Brooks, MD", switch.currentDoctorName.text.toString())

        switch.continueButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { shadowOf(switch).peekNextStartedActivity() != null }
        assertEquals(DoctorConfirmationActivity::class.java.name, shadowOf(switch).nextStartedActivity.component?.className)

        selection.onBackPressed() // leaving the selection screen clears the selection's cached data
        val again = openSelection(app, "d-1002")
        again.continueButton.performClick()
        assertEquals("Ana Alvarez, MD", next(again, SwitchDoctorActivity::class.java).currentDoctorName.text.toString())
    }

    @Test
    fun aMemberChoosesTheDoctorForAFamilyMember() {
        // the stand-in's proxyuser, whose sign-on gives the family member Jordan Proxy
        val app = startSignedIn("1000000002", "230000002") // Jordan Proxy
        val selection = openSelection(app, "d-1001")
        val rows = selection.proxiesRecyclerView
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<RadioButton>(R.id.radio_button) }
            .first { it.text == "Jordan Proxy" }.performClick()
        selection.continueButton.performClick()
        val form = next(selection, ProxyKanaFormActivity::class.java)
        form.findViewById<RadioButton>(R.id.new_member_yes).performClick()
        form.continueButton.performClick()
        val contact = next(form, EditContactInformationActivity::class.java)
        contact.findViewById<EditText>(R.id.daytime_phone).setText("5555550100")
        contact.continueButton.performClick()
        val summary = next(contact, ProxyKanaSummaryActivity::class.java)
        summary.submitButton.performClick()
        until { shadowOf(summary).peekNextStartedActivity() != null }
        val confirmation = next(summary, DoctorConfirmationActivity::class.java)
        assertTrue(confirmation.titleView.text.endsWith(" Jordan Proxy"))
        assertEquals("Ana Alvarez, MD\nFamily Medicine", confirmation.doctorNameButton.text.toString())
    }

    private fun startSignedIn(guid: String = "1000000001", vararg family: String): KaiserApplication {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app, guid, proxies = family.toList())
        loadTheMembersEntitlementsAndKillSwitches(app)
        return app
    }

    private fun openSelection(app: KaiserApplication, doctor: String): DoctorSelectionActivity {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { started += it }
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(from, LaunchDoctorSelectionActivity("LINK_DOCTOR", doctor))
        val selection = next(from, DoctorSelectionActivity::class.java)
        until { selection.continueButton.isEnabled && selection.selectedDoctorName.text.isNotEmpty() }
        return selection
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { started += it }
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
