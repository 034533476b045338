/*
 * Drives the whole app through adding a mobile number: sign-in against a back-end server on a free
 * port, then the hub, contact information, and the phone screen opened from the add button's
 * intent. The test types ten digits, checks the field's grouped form and submits. It then reads
 * the last profile request the server kept and compares the phone lists in currentDemographics and
 * newDemographics. Contact information changes only after receiveResult hands it the phone
 * screen's result, and only then are the new count and number awaited.
 */
package org.kp.m.settings.contactinfo

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity
import org.kp.m.settings.R
import org.kp.m.settings.contactinfo.view.ContactInfoActivity
import org.kp.m.settings.contactinfo.view.UpdatePhoneNumberActivity
import org.kp.m.settings.databinding.ActivityUpdateMobileNumberBinding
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
 * Contact information (phones): the signed-in test member opens contact information from the settings hub
 * (ProfileSettingsActivity), which lists the mobile numbers of the back-end stand-in's profile; its add button opens
 * the phone screen, where a typed number is formatted and saved at the stand-in's profile path with the numbers as
 * they were and as they will be (the new one after the member's), and contact information, reloading the profile,
 * lists the new number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactPhoneUpdateTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        // Destroys every controller open built; runCatching lets the rest, the session reset and
        // the server stop still run if one destroy throws.
        started.forEach { runCatching { it.destroy() } }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun aNewMobileNumberIsAddedAfterTheMembersNumbers() {
        val app = startTheApp()
        // Port 0 yields a free port, released when the socket closes so the server can bind it.
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)

        val home = open(FragmentActivity::class.java, null)
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.AccountCommand.ProfileSettings(false))
        val hub = open(ProfileSettingsActivity::class.java, shadowOf(home).nextStartedActivity)
        val contactInfo = open(ContactInfoActivity::class.java, tap(hub, app.getString(org.kp.app.R.string.profile_settings_contact_information)))
        // Waits for the heading to count two and both numbers to show grouped, so the add screen
        // starts from the loaded list.
        waitFor { texts(contactInfo).containsAll(listOf("Mobile numbers (2)", "(510) 555 - 0100", "(415) 555 - 0123")) }
        val toAdd = tap(contactInfo, app.getString(R.string.add_another_mobile_number))
        val phone = open(UpdatePhoneNumberActivity::class.java, toAdd)

        val screen = views(phone.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<ActivityUpdateMobileNumberBinding>(it) }
        // The phone field's binding property is named emailEditText; ten raw digits are set, and
        // idle lets the formatter run before the grouped text is read.
        screen.emailEditText.setText("4085550199")
        idle()
        assertEquals("(408) 555 - 0199", screen.emailEditText.text.toString())
        screen.submitButton.performClick()
        // Submission finishes the screen, and RESULT_OK is what contact information later
        // receives.
        waitFor { phone.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(phone).resultCode)
        val body = JsonParser.parseString(server!!.kept("/kp/mycare/foundation-services/kpmobile-foundation-bff-pnp/v1/profile").last()).asJsonObject
        // Reads one side of the request as (groupGuid, phoneNumber, displayOrder) triples, in
        // array order.
        fun numbers(side: String) = body.getAsJsonObject(side).getAsJsonArray("phones").map {
            Triple(it.asJsonObject["groupGuid"].asString, it.asJsonObject["phoneNumber"].asString, it.asJsonObject["displayOrder"].asInt)
        }
        // The member's two numbers as ungrouped digits, with their GUIDs and display orders 1 and
        // 2.
        val members = listOf(Triple("stand-in-guid-0001", "5105550100", 1), Triple("stand-in-phone-0002", "4155550123", 2))
        assertEquals(members, numbers("currentDemographics"))
        // The new side keeps both existing numbers and appends the new one with an empty groupGuid
        // and displayOrder 3, one past the last, while the current side is unchanged.
        assertEquals(members + Triple("", "4085550199", 3), numbers("newDemographics"))
        // Robolectric does not deliver the result by itself; handing it back makes contact
        // information reload the profile.
        shadowOf(contactInfo).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(phone).resultIntent)
        waitFor { texts(contactInfo).containsAll(listOf("Mobile numbers (3)", "(408) 555 - 0199")) }
    }

    /**
     * Builds the activity, runs setup on it and records its controller for teardown.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
}
