package org.kp.m.settings.contactinfo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import com.google.gson.JsonParser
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
import org.kp.m.settings.contactinfo.view.UpdatePhoneNumberActivity
import org.kp.m.settings.databinding.ActivityUpdateMobileNumberBinding
import org.kp.stubs.backend.BackendServer
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 48, contact information (phones): the signed-in test member opens contact information from the settings hub
 * (ProfileSettingsActivity), which lists the mobile numbers of the back-end stand-in's profile; its add button opens
 * the phone screen, where a typed number is formatted and saved at the stand-in's profile path with the numbers as
 * they were and as they will be (the new one after the member's), and contact information reports the addition.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactPhoneUpdateTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { runCatching { it.destroy() } }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun aNewMobileNumberIsAddedAfterTheMembersNumbers() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        // the sign-in's kill-switch step (LoginUseCaseImpl.runKillSwitch): no region entry, every feature on
        signInTheStandInMember(app).appModules.forEach { it.onKillSwitchTaskFinished(hashMapOf("region" to null)) }

        val home = open(FragmentActivity::class.java, null)
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.AccountCommand.ProfileSettings(false))
        val hub = open(ProfileSettingsActivity::class.java, shadowOf(home).nextStartedActivity)
        val contactInfo = open(ContactInfoActivity::class.java, tap(hub, app.getString(org.kp.app.R.string.profile_settings_contact_information)))
        waitFor { texts(contactInfo).containsAll(listOf("(510) 555 - 0100", "(415) 555 - 0123")) }
        val toAdd = tap(contactInfo, app.getString(R.string.add_another_mobile_number))
        val phone = open(UpdatePhoneNumberActivity::class.java, toAdd)

        val screen = views(phone.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<ActivityUpdateMobileNumberBinding>(it) }
        screen.emailEditText.setText("4085550199")
        idle()
        screen.submitButton.performClick()
        waitFor { phone.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(phone).resultCode)
        val body = JsonParser.parseString(server!!.kept("/kp/mycare/foundation-services/kpmobile-foundation-bff-pnp/v1/profile").last()).asJsonObject
        fun numbers(side: String) = body.getAsJsonObject(side).getAsJsonArray("phones").map {
            Triple(it.asJsonObject["groupGuid"].asString, it.asJsonObject["phoneNumber"].asString, it.asJsonObject["displayOrder"].asInt)
        }
        val members = listOf(Triple("stand-in-guid-0001", "5105550100", 1), Triple("stand-in-phone-0002", "4155550123", 2))
        assertEquals(members, numbers("currentDemographics"))
        assertEquals(members + Triple("", "4085550199", 3), numbers("newDemographics"))
        shadowOf(contactInfo).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(phone).resultIntent)
        waitFor { app.getString(R.string.snackbar_success_message) in texts(contactInfo) }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /** Taps the row showing [text] (once shown), where the row takes taps: the screen it starts. */
    private fun tap(screen: Activity, text: String): Intent {
        waitFor { text in texts(screen) }
        var row: View = views(screen.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (views(row).none { it.hasOnClickListeners() }) row = row.parent as View
        views(row).first { it.hasOnClickListeners() }.performClick()
        idle()
        return shadowOf(screen).nextStartedActivity
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /** What [screen] shows, laid out on a tall window so every row is bound. */
    private fun texts(screen: Activity): List<String> = screen.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        views(this).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    }
}
