package org.kp.m.settings.pushnotification

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity
import org.kp.m.fcm.KpFirebaseMessagingService
import org.kp.m.notificationsettingsprovider.repository.local.PreferencesLocalRepositoryImpl
import org.kp.m.notificationsettingsprovider.repository.local.ProfileLocalRepositoryImpl
import org.kp.m.settings.notificationPreferences.view.NotificationPreferencesActivity
import org.kp.m.settings.emailchannel.view.EmailPreferenceActivity
import org.kp.m.settings.notifications.view.NotificationChannelActivity
import org.kp.m.settings.pushnotification.view.PushNotificationActivity
import org.kp.m.settings.textchannel.view.TextMessageActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.idle
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.loadedPictures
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
 * Notification preferences: on a device set up for push (its push token handed to the app's messaging service,
 * its device profile registered for the test member), the signed-in member opens Notifications from the settings hub,
 * then Push notifications, which lists the member's push preference categories from the back-end stand-in (with the
 * stand-in's SmartNotificationContent); the Appointments category lists its preferences, and turning appointment
 * reminders off and leaving the screen sends the change to the stand-in's preferences path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushNotificationPreferencesTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { runCatching { it.destroy() } }
        KpSessionManager.getInstance().resetSession()
        ProfileLocalRepositoryImpl.clearAll()
        PreferencesLocalRepositoryImpl.clearAll()
        server?.stop()
    }

    @Test
    fun theMemberTurnsOffAPushPreferenceAndTheChangeIsSent() {
        val channels = theNotifications(signedInOnTheirDevice())
        val push = open(PushNotificationActivity::class.java, tap(channels, "Push notifications"))
        val appointments = open(NotificationPreferencesActivity::class.java, tap(push, "Appointments"))
        waitFor { "Appointment reminders" in texts(appointments) }
        var row: View = views(appointments.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Appointment reminders" }
        while (views(row).none { it is CompoundButton }) row = row.parent as View
        views(row).filterIsInstance<CompoundButton>().single().performClick()
        idle()
        appointments.onBackPressed()
        waitFor { appointments.isFinishing }

        val sent = server!!.kept("/kp/mycare/foundation-services/kpmobile-foundation-bff-pnp/v1/preferences")
        assertTrue(sent.toString(), sent.single().run { contains("\"communicationCode\":\"APPT_REMINDER\"") && contains("\"unsubscribe\":true") })
    }

    /**
     * The email and text channels: Notifications lists them from the stand-in's content; Email notifications
     * shows the member's email categories and address, Text messages their text categories and mobile number; a category
     * of each lists its preferences.
     */
    @Test
    fun theMemberOpensTheirEmailAndTextPreferences() {
        val app = signedInOnTheirDevice()
        val channels = theNotifications(app)
        // each channel shows the icon its content names, loaded from the stand-in
        waitFor({ loadedPictures(channels.window.decorView).size == 3 }) { "${views(channels.window.decorView).filterIsInstance<ImageView>().map { it.drawable }}" }

        val email = open(EmailPreferenceActivity::class.java, tap(channels, "Email notifications"))
        waitFor({ texts(email).containsAll(listOf("Messages", "test.member@example.org")) }) { "${texts(email)}" }
        val messages = open(NotificationPreferencesActivity::class.java, tap(email, "Messages"))
        waitFor({ "New message in your inbox" in texts(messages) }) { "${texts(messages)}" }
        val text = open(TextMessageActivity::class.java, tap(channels, "Text messages"))
        waitFor({ texts(text).containsAll(listOf("Pharmacy", "(510) 555 - 0100")) }) { "${texts(text)}" }
        val pharmacy = open(NotificationPreferencesActivity::class.java, tap(text, "Pharmacy"))
        waitFor({ "Prescription ready" in texts(pharmacy) }) { "${texts(pharmacy)}" }
    }

    /** The test member signed in on a device they own, set up for push; the app. */
    private fun signedInOnTheirDevice(): KaiserApplication {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        // the member owns the device (the sign-in's login records: the first member signed in on it), which is set up for
        // push: the token as Play services hands it to the app, the device profile as the push set-up stores it
        val service = Robolectric.buildService(KpFirebaseMessagingService::class.java).create().get()
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "stand-in-push-token"))
        service.settingsManager.apply {
            updateUserLoginRecords()
            setPushNotificationDeviceId("stand-in-device-1")
            setRegisteredOwnerGuid("1000000001")
            setPushNotificationSwitch(true)
            setPushNotificationConfirmDialogSeen(true)
        }
        return app
    }

    /** Notifications, opened from the settings hub as the member opens it. */
    private fun theNotifications(app: KaiserApplication): NotificationChannelActivity {
        val home = open(FragmentActivity::class.java, null)
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.AccountCommand.ProfileSettings(false))
        val hub = open(ProfileSettingsActivity::class.java, shadowOf(home).nextStartedActivity)
        return open(NotificationChannelActivity::class.java, tap(hub, app.getString(org.kp.app.R.string.profile_settings_notifications)))
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
}
