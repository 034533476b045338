/*
 * Drives the whole app under Robolectric through the edit-email flow, against a back-end server
 * started on a free local port. Each step opens the next activity from the intent the previous one
 * started, through open, which records every controller. Teardown destroys those controllers,
 * resets the session and stops the server. The save is checked twice: in the request body the
 * server keeps for the profile path, and in the text contact information shows after it is handed
 * the edit screen's result.
 */
package org.kp.m.settings.contactinfo

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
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
import org.kp.m.settings.contactinfo.view.ContactInfoActivity
import org.kp.m.settings.contactinfo.view.EditEmailActivity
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

/**
 * Contact information (email): the signed-in test member opens contact information from the settings hub
 * (ProfileSettingsActivity) and sees the email the back-end stand-in's profile holds; its row opens the edit-email
 * screen, where a malformed address is refused inline and a new one is saved at the stand-in's profile path, and the
 * contact information then shows the new address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactEmailUpdateTest {

    private var server: BackendServer? = null
    /**
     * Every controller built by open, destroyed in teardown; each destroy is wrapped in
     * runCatching so one that throws does not stop the rest or the session reset.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { runCatching { it.destroy() } }
        // Resetting the session after the activities are gone keeps the next test from starting
        // signed in.
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theMemberChangesTheEmailAndContactInformationShowsIt() {
        val app = startTheApp()
        // Binding a ServerSocket to port 0 picks a free port, and closing it with use releases
        // that port for the server started on the next line.
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        // The app is pointed at the local port before sign-in, so sign-in and the entitlement load
        // both reach this server.
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)

        // A bare FragmentActivity gives the navigator a starting activity; the hub's intent is
        // then read from that activity's next started activity.
        val home = open(FragmentActivity::class.java, null)
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.AccountCommand.ProfileSettings(false))
        val hub = open(ProfileSettingsActivity::class.java, shadowOf(home).nextStartedActivity)
        val contactInfo = open(ContactInfoActivity::class.java, tap(hub, app.getString(org.kp.app.R.string.profile_settings_contact_information)))
        // Tapping the row that shows the profile's email returns the intent it started, which is
        // kept so the result can be handed back later.
        val toEdit = tap(contactInfo, "test.member@example.org")
        val edit = open(EditEmailActivity::class.java, toEdit)

        val input = edit.findViewById<EditText>(R.id.edt_email)!!
        // A value with no @ must keep the screen open and put the invalid-email message in
        // tv_error.
        input.setText("alex.example.com")
        // The save control is found as the first CardView in the view tree.
        views(edit.window.decorView).first { it is CardView }.performClick()
        idle()
        assertEquals(app.getString(R.string.invalid_email_address), edit.findViewById<TextView>(R.id.tv_error)!!.text.toString())

        input.setText("Alex.New@Example.com")
        views(edit.window.decorView).first { it is CardView }.performClick()
        // A well-formed address finishes the screen with RESULT_OK.
        waitFor { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The kept request body holds the address in lower case, although it was typed in mixed
        // case.
        assertTrue(server!!.kept("/kp/mycare/foundation-services/kpmobile-foundation-bff-pnp/v1/profile").last().contains("alex.new@example.com"))
        // Robolectric does not deliver activity results by itself; receiveResult passes the edit
        // screen's result intent to contact information, which then shows the new address.
        shadowOf(contactInfo).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        waitFor { "alex.new@example.com" in texts(contactInfo) }
    }

    /**
     * Builds the activity and runs it through setup, which creates, starts and resumes it, and
     * records its controller for teardown.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
}
