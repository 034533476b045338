package org.kp.m.getadvice

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.content.ContentResult
import org.kp.m.getadvice.business.ContentCallback
import org.kp.m.getadvice.data.model.GetAdviceContentResponse
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.stubs.backend.BackendServer
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Get advice: for the signed-in test member, the advice screen the get-care sheet's "Talk with a doctor"
 * opens (the app's navigator, AdviceEvent.LaunchAdvice) lists the advice content the content service (the back-end
 * stand-in) answers: a header row per section and a row per contact.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GetAdviceScreenTest {

    private var server: BackendServer? = null
    /**
     * Set only by the listener's success call, so it stays null when the content is rejected or
     * fails.
     */
    private var received: GetAdviceContentResponse? = null

    /**
     * Both failure overloads do nothing, so a rejection shows only as received staying null.
     */
    private val listener = object : GetAdviceContentListener {
        override fun onContentDataSuccess(getAdviceContentResponse: GetAdviceContentResponse) {
            received = getAdviceContentResponse
        }

        override fun onContentDataFailure() {}

        override fun onContentDataFailure(error: org.kp.m.network.HttpError) {}
    }

    @Before
    fun clearCache() {
        // The module keeps one cached response per flag value, so both the false and true slots
        // are emptied.
        GetAdviceModule.getInstance().setGetAdviceContentResponse(null, false)
        GetAdviceModule.getInstance().setGetAdviceContentResponse(null, true)
    }

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun adviceScreenListsSectionsAndContacts() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator().performNavigation(
            home.get(), NavigationDestination.AdviceEvent.LaunchAdvice(isFirstLevel = true, isFromTalkWithDoctor = true, isFromByPhone = false)
        )
        // The navigator does not open the screen itself; it leaves a started intent on home, whose
        // target class is checked before the activity is built from it.
        val opened = shadowOf(home.get()).nextStartedActivity
        assertEquals(GetAdviceActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(GetAdviceActivity::class.java, opened).setup()
        // Polls for up to 20 seconds, stopping early once every row is shown. Each pass advances
        // the main looper 100 ms and sleeps 20 ms of real time, so the background content request
        // can answer.
        val deadline = System.currentTimeMillis() + 20_000
        while (!texts(screen.get().window.decorView).containsAll(ROWS) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val shown = texts(screen.get().window.decorView)
        // The texts are captured before both activities are destroyed, so teardown happens even
        // when the assertion fails.
        screen.destroy()
        home.destroy()
        assertTrue(shown.toString(), shown.containsAll(ROWS))
    }

    @Test
    fun unreadableContentIsNotCachedOrDelivered() {
        // The false flag matches the cache slot checked below.
        ContentCallback(false, listener).onRequestSucceeded(ContentResult(JSONObject("""{"adviseContent": "not a list"}""")))

        assertNull(received)
        assertNull(GetAdviceModule.getInstance().getContentResponse(false))
    }

    private companion object {
        // the screen's title, the first section's header and its contacts, the content's closing text
        val ROWS = listOf("Talk with a doctor", "Advice nurse", "Northern California", "866-454-8855", "Colorado", "If you think you have a medical emergency, call 911.")
    }
}
