package org.kp.m.fcm

import android.app.NotificationManager
import android.content.Intent
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.R
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.fcm.view.PushNotificationReceiverActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A pushed message opens its screen. The push service is stood in for as Google Play services delivers a
 * message: the RECEIVE intent with the message's data handed to the app's messaging service, whose firebase library
 * makes the RemoteMessage of it. With the app in the background, an appointment reminder posts a notification;
 * its tap opens the push receiver, which sends the signed-in member (the stand-in's test member, signed in as the
 * app signs in) to the appointment list with the visit's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushNotificationTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun anAppointmentReminderPostsANotificationWhoseTapOpensTheAppointmentList() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)

        val service = Robolectric.buildService(KpFirebaseMessagingService::class.java).create().get()
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:reminder-1")
                .putExtra("from", "kp-push")
                .putExtra("type", "APPOINTMENT REMINDER")
                .putExtra("category", "APPOINTMENT")
                .putExtra("apptId", "A-1001")
                .putExtra("payload", "Your visit is tomorrow at 9:00 AM")
        )

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.push_notification_title), shadowOf(posted).contentTitle)
        assertEquals("Your visit is tomorrow at 9:00 AM", shadowOf(posted).contentText)
        val tap = shadowOf(posted.contentIntent)
        assertTrue(tap.isActivityIntent)

        val receiver = Robolectric.buildActivity(PushNotificationReceiverActivity::class.java, tap.savedIntent).setup().get()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AppointmentsListActivity::class.java.name, opened.component?.className)
        assertEquals("A-1001", opened.getStringExtra("APPOINTMENT_ID"))
        assertTrue(receiver.isFinishing)
    }
}
