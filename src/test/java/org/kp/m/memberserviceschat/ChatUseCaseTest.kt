package org.kp.m.memberserviceschat

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import com.google.gson.Gson
import org.kp.app.KaiserApplication
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import android.widget.Spinner
import org.kp.m.contactus.info.view.ContactUsActivity
import org.kp.m.memberserviceschat.chat.view.ChatActivity
import org.kp.m.memberserviceschat.clicktochat.view.ClickToChatActivity
import org.kp.m.memberserviceschat.connect.view.ConnectActivity
import org.kp.m.memberserviceschat.repository.remote.responsemodel.MemberServicesChatIntentResponse
import org.kp.m.memberserviceschat.viewmodel.getChatWithKpList
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.unzipTheBundledLocationsDatabase
import org.kp.testing.useStandInEnvironment
import org.kp.testing.useTheAppsWorkManager
import org.kp.testing.waitForShown
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * A chat with member services, from the app's entry: for the signed-in test member (entitled to member
 * services chat), contact us (the coverage screens' destination) shows, once the member's region is picked, the chat
 * with member services row from the stand-in's content; it opens click to chat, which lists contact us's chat
 * topics, open in the chat service's hours; membership and billing has one intent, so its questionnaire page
 * connects at once (the stand-in's chat service starts the chat) and opens the chat screen, which polls the chat
 * (the app's WorkManager refresh) and shows the agent's greeting. The member's line is sent and comes back in the
 * transcript with the agent's answer, the lines before it kept; ending the chat (End, Yes) disconnects it and closes
 * the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatUseCaseTest {

    private var server: BackendServer? = null
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
        opened.forEach { it.destroy() }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun aChatWithMemberServicesConnectsExchangesLinesAndEnds() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true") // the region spinner as on a device (see ContactUsNumbersTest)
        val app = startTheApp()
        // The app's process is its default process and WorkManager is the app's, as on a device (the chat's refresh is its work)
        useTheAppsWorkManager(app)
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)

        unzipTheBundledLocationsDatabase(app)

        // Contact us (as the coverage screens open it): the member's region, then its chat with member services row.
        val host = open(Robolectric.buildActivity(FragmentActivity::class.java))
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(host, NavigationDestination.ClaimsDestination.LaunchContactUs(false))
        val contactUs = open(Robolectric.buildActivity(ContactUsActivity::class.java, started(host, ContactUsActivity::class.java)))
        val regions = contactUs.findViewById<Spinner>(org.kp.m.contactus.R.id.cont_SpRegion)!!
        regions.setSelection((0 until regions.adapter.count).first { views(regions.adapter.getView(it, null, regions)!!).any { v -> v is TextView && v.text == "Northern California" } })
        waitForShown { texts(contactUs.window.decorView).takeIf { "Chat with member services" in it } }
        contactUs.findViewById<View>(org.kp.m.contactus.R.id.member_service_contact_us_view)!!.performClick()
        idle()

        // Click to chat lists contact us's chat topics; the member picks membership and billing, whose one intent connects.
        val topics = open(Robolectric.buildActivity(ClickToChatActivity::class.java, started(contactUs, ClickToChatActivity::class.java)))
        // Laid out tall: the notification settings banner (the member gets push notifications) moves the list below the first screenful
        val topic = waitForShown { org.kp.testing.texts(topics); views(topics.findViewById(R.id.click_to_chat_recylerview)!!).firstOrNull { it is TextView && it.text?.toString()?.trim() == "Membership and billing" } }
        // Open in the chat service's hours (the member's dynamic hours entitlement and the service's rule for the topic): a closed topic's row is disabled, and a touch on it does nothing
        assertTrue(generateSequence(topic) { it.parent as? View }.first { it.hasOnClickListeners() }.isEnabled)
        tap(topic)
        val connect = open(Robolectric.buildActivity(ConnectActivity::class.java, started(topics, ConnectActivity::class.java)))
        val chat = open(Robolectric.buildActivity(ChatActivity::class.java, waitForShown { shadowOf(connect).nextStartedActivity }))
        waitForShown { texts(chat.window.decorView).takeIf { "Hello, how can I help you today?" in it } }

        views(chat.window.decorView).filterIsInstance<EditText>().first().setText("I have a question about my bill")
        chat.findViewById<View>(R.id.send_message_button)!!.performClick()
        // The poll brings the line and the answer, and the transcript before them stays (laid out tall: every row)
        waitForShown { org.kp.testing.texts(chat).takeIf { it.containsAll(listOf("You has joined the session", "Member Services has joined the session", "Hello, how can I help you today?", "I have a question about my bill", "I can help with that. Let me look up your account.")) } }

        shadowOf(chat).clickMenuItem(8704) // End (ChatActivity's END_CHAT_MENU)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForShown { chat.isFinishing.takeIf { it } }
    }

    @Test
    fun aTopicThatIsNotAQuestionIsListedOpenUntilTheChatHoursSayOtherwise() {
        val intents = Gson().fromJson(
            """{"chatWithPharmacy":[{"id":"rx","title":"Prescriptions","isQuestion":false}]}""",
            MemberServicesChatIntentResponse::class.java
        )
        val topics = getChatWithKpList(intents, ChatWithKPEntryTypes.Pharmacy, hasTitle = false, hasSubTitle = false)!!
        assertEquals(listOf(true), topics.map { it.isChatServiceOpen })
    }

    private fun <A : Activity> open(controller: ActivityController<A>): A = controller.setup().also { opened += it; idle() }.get()

    private fun started(from: Activity, screen: Class<out Activity>): Intent =
        waitForShown { shadowOf(from).nextStartedActivity }.also { assertEquals(screen.name, it.component?.className) }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> =
        views(view).filter { it is TextView && it !is EditText && it.isShown }.mapNotNull { (it as TextView).text?.toString()?.takeIf(String::isNotEmpty) }
}
