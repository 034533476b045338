package org.kp.m.dmc

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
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
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.dmc.emailcard.view.EmailCardActivity
import org.kp.m.dmc.memberidcard.view.MemberCardIDActivity
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.stubs.backend.BackendServer
import org.kp.testing.find
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitForShown
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The digital member card: for the signed-in test member (entitled to view the card, as the app's sign-in
 * steps load its entitlements from the stand-in), the screen the app's navigator opens for the card (LaunchDmc, as the benefits screen and the
 * care gaps list open it) shows the front of the member's card from the back-end stand-in, its back on "Show back",
 * and "Email" shows the email content's consent copy (from the stand-in's content) and, with an email app on the device,
 * opens the email screen for the member's card; with the card chosen and the address given twice, Send logs the consent
 * with the stand-in, captures the card and hands its image to the email app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MemberCardScreenTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<FragmentActivity>()

    @After
    fun closeSignOutAndStopStandIn() {
        started.forEach { it.finish() }
        idle()
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theCardShowsFrontAndBackAndIsEmailed() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        // the device's email app
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("org.example.mail", "org.example.mail.Compose"))
        shadowOf(app.packageManager).addIntentFilterForActivity(
            ComponentName("org.example.mail", "org.example.mail.Compose"),
            IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) }
        )

        val host = open(FragmentActivity::class.java, null)
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(host, NavigationDestination.HelpDestination.LaunchDmc())
        val card = open(MemberCardIDActivity::class.java, shadowOf(host).nextStartedActivity)
        val front = listOf("Test Member", "MRN", "110000001", "HMO Signature")
        waitForShown { texts(card.window.decorView).takeIf { it.containsAll(front) } }

        tap(find(card.window.decorView, "Show back")!!)
        waitForShown { texts(card.window.decorView).takeIf { it.containsAll(listOf("Show front", "Member Services", "1-800-555-0199")) } }

        tap(find(card.window.decorView, "Email")!!)
        val consent = waitForShown { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(texts(consent.window!!.decorView).contains("Your card will be sent by unencrypted email. Continue?"))
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val toEmail = generateSequence { shadowOf(card).nextStartedActivity }.first { it.component?.className == EmailCardActivity::class.java.name }
        val email = open(EmailCardActivity::class.java, toEmail)
        assertTrue(texts(email.window.decorView).containsAll(listOf("Email card", "Test Member")))

        // the member's card, the address twice, Send: the consent goes to the stand-in, the card is emailed
        tap(find(email.window.decorView, "Test Member")!!)
        views(email.window.decorView).filterIsInstance<EditText>().forEach { it.setText("test.member@example.org") }
        idle()
        views(email.window.decorView).filterIsInstance<Button>().first().performClick()
        val sent = waitForShown { shadowOf(email).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SEND_MULTIPLE } }
        assertEquals(listOf("test.member@example.org"), sent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(1, sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        assertEquals(1, server!!.kept("/kp/mycare/dmc-sts/dmc-bff-kpmobiledmc/v1/emailconsent").size)
    }

    private fun <T : FragmentActivity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().get().also { started += it }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
