package org.kp.m.finddoctor

import android.app.Activity
import android.content.DialogInterface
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
import org.kp.app.navigation.NavigationDestination.BalanceDestination.LaunchDoctorSelectionActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.finddoctor.presentation.activity.DoctorConfirmationActivity
import org.kp.m.finddoctor.presentation.activity.DoctorSelectionActivity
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
 * Job 39, choose or change a personal doctor: for the signed-in member (entitlements and kill switches as the
 * sign-in loads them), the selection screen the app's navigator opens from a doctor's details shows the chosen
 * doctor with the member's empanelment from the back-end stand-in; the member has a doctor already, so continuing
 * opens the switch screen, whose confirmation submits the change and opens the confirmation screen. A new
 * selection screen then names the chosen doctor as the member's doctor.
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
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)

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
