/*
 * Runs the MFA preference flow end to end under Robolectric. It starts the app against a local
 * BackendServer on a free port and signs in, then opens each screen from the intent the previous
 * screen started. The test checks the body the server kept for the enrollment post, then hands the
 * preference screen's result back to the MFA screen to see its text change. Every controller built
 * through open is kept in started, so the @After method can destroy them, reset the session and
 * stop the server.
 */
package org.kp.m.settings.mfapreference

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity
import org.kp.m.settings.R
import org.kp.m.settings.accountsecurity.view.AccountSecurityActivity
import org.kp.m.settings.mfa.view.MfaActivity
import org.kp.m.settings.mfapreference.view.MfaPreferenceActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Account security and MFA: the signed-in test member opens account security from the settings hub and its
 * two-factor row opens the MFA screen, which shows the member's enrollment from the back-end stand-in (email) with the
 * stand-in's mfa content; its edit-preferences button opens the preference screen, where choosing to be asked only
 * when needed and updating posts the enrollment with the risk-adaptive flag, and the MFA screen then says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MfaPreferenceUpdateTest {

    /**
     * Nullable so cleanup stops the server only when the test got far enough to start one.
     */
    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        // runCatching keeps one failing destroy from skipping the remaining controllers, the
        // session reset and the server stop.
        started.forEach { runCatching { it.destroy() } }
        // The session manager is a process-wide instance, so without this reset the next test
        // would begin signed in.
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theMemberTurnsOnRiskAdaptiveSignInFromAccountSecurity() {
        val app = startTheApp()
        // Binding port 0 lets the OS pick a free port; use closes the socket so the server can
        // bind that port.
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)

        val home = open(FragmentActivity::class.java, null)
        // The navigator only records the intent under Robolectric; nextStartedActivity reads it
        // back so open can build the hub from it.
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.AccountCommand.ProfileSettings(false))
        val hub = open(ProfileSettingsActivity::class.java, shadowOf(home).nextStartedActivity)
        val security = open(AccountSecurityActivity::class.java, tap(hub, app.getString(org.kp.app.R.string.profile_settings_account_and_security)))
        val mfa = open(MfaActivity::class.java, tap(security, app.getString(R.string.two_factor_auth_heading)))
        waitFor { texts(mfa).containsAll(listOf("test.member@example.org", "We ask for a code every time you sign in.")) }

        // The intent is kept because receiveResult later needs the same intent that started the
        // preference screen.
        val toPreference = tap(mfa, "Edit preferences")
        val preference = open(MfaPreferenceActivity::class.java, toPreference)
        tap(preference, "Only when needed")
        tap(preference, "Update preference")
        // Updating finishes the preference screen, so this wait also covers the enrollment post
        // being made.
        waitFor { preference.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(preference).resultCode)
        val sent = server!!.kept("/kp/mycare/ciam/mfa_enrollment_service/v2/mfaRiskAdaptive")
        // single() also fails if the path was posted more than once; the message prints every kept
        // body.
        assertTrue(sent.toString(), sent.single().contains("\"mfaRiskAdaptive\":true"))
        // Robolectric does not pass results between separately built activities, so the result is
        // delivered to the MFA screen by hand.
        shadowOf(mfa).receiveResult(toPreference, Activity.RESULT_OK, shadowOf(preference).resultIntent)
        waitFor { "We ask for a code only when a sign-in looks unusual." in texts(mfa) }
    }

    /**
     * The controller is added before setup runs, so an activity whose setup throws is still
     * destroyed in cleanup.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
}
