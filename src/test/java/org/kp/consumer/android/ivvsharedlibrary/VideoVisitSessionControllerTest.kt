/*
 * Runs the video-visit library under Robolectric against a local server that ConferenceStandIn
 * starts in @Before and stops in @After for each test. The main test builds an activity whose
 * content is one container and initializes VideoVisitSessionController with an https config and a
 * handler that records event names. It starts a visit on the main dispatcher, then uses waitUntil
 * to step the main looper until the VideoFragment has a view and the conference response has
 * arrived. After endVV it waits for the end event and for the fragment to be removed. A second
 * test expects an http URL to be rejected.
 */
package org.kp.consumer.android.ivvsharedlibrary

import android.Manifest
import android.app.Notification
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.features.VideoFragment
import org.kp.consumer.android.ivvsharedlibrary.model.VVClientInfo
import org.kp.consumer.android.ivvsharedlibrary.model.VVEnvironmentConfig
import org.kp.consumer.android.ivvsharedlibrary.model.VVEventHandler
import org.kp.kpnetworking.dispatcher.DispatcherRegistry
import org.kp.testing.ConferenceStandIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Video-visit library: initialize, start a visit into a container against the conference
 * stand-in (over https with a throwaway certificate made for the test), end it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoVisitSessionControllerTest {
    /**
     * Assigned in startConferenceServer before every test and stopped after it, so each test has
     * its own server.
     */
    private lateinit var server: ConferenceStandIn

    @Before
    fun startConferenceServer() {
        // As in a fresh process, the library registers its own dispatcher (an app's test earlier in this JVM may have).
        DispatcherRegistry.instance = null
        server = ConferenceStandIn.start()
    }

    @After
    fun stopConferenceServer() {
        // Stops the server even when the test fails, so the next test can start a new one on the
        // same PORT.
        server.stop()
    }

    @Test
    fun startsAVisitIntoAContainerAndEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        // Grants camera, microphone and Bluetooth-connect permissions on the shadow application,
        // so permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        server.bindTheTokenRefreshService(app)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, because AppCompat views need an AppCompat
        // theme when they are created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // A generated id gives the container a real id to add the fragment into, and the test
        // later compares against that id.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)

        val events = mutableListOf<String>()
        // The config points at the loopback address on PORT over https, which is where the local
        // server listens.
        val session = VideoVisitSessionController.initialize(
            activity,
            VVEnvironmentConfig("test", URL("https://127.0.0.1:$PORT/video/api"), "test", "test", "test"),
            VVClientInfo("TestApp", "1.0"),
            RecordingHandler(events)
        )

        // Launched rather than awaited, so the test keeps stepping the main looper while the start
        // runs.
        CoroutineScope(Dispatchers.Main).launch {
            session.startVV(container.id, "test-registration-token", false, Notification())
        }
        // Polls until a fragment with VideoFragment.TAG exists and has created its view. A cast of
        // null is allowed, so a missing fragment just keeps the loop going.
        waitUntil { (activity.supportFragmentManager.findFragmentByTag(VideoFragment.TAG) as VideoFragment?)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag(VideoFragment.TAG) as VideoFragment
        // The fragment's view must sit directly in the container, so its parent's id is the
        // container's id.
        assertEquals(container.id, (fragment.requireView().parent as View).id)
        assertNotNull(fragment.requireView().findViewById(R.id.tabs))
        // The waiting room sets the visit up with the conference server.
        waitUntil { fragment.viewModel.conferenceResponse != null }
        // "vv-1001" is the room alias in the response from the local server.
        assertEquals("vv-1001", fragment.viewModel.conferenceResponse!!.room.alias)

        // runBlocking waits for endVV to return before the polling starts.
        runBlocking { session.endVV() }
        // The handler has to have recorded didEndVV, and only after that is the fragment checked
        // for removal.
        waitUntil { "didEndVV" in events }
        waitUntil { activity.supportFragmentManager.findFragmentByTag(VideoFragment.TAG) == null }
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesAConferenceServerWithoutHttps() {
        // Only the constructor runs; an http URL must throw IllegalArgumentException.
        VVEnvironmentConfig("test", URL("http://127.0.0.1:$PORT/video/api"), "test", "test", "test")
    }

    /**
     * Appends the name of each join and end callback, plus onError and onSessionStarted, to the
     * shared list. The tracking, bandwidth and log calls are ignored.
     */
    private class RecordingHandler(val events: MutableList<String>) : VVEventHandler {
        override fun onError() { events += "onError" }
        override fun willJoinVV() { events += "willJoinVV" }
        override fun onSessionStarted() { events += "onSessionStarted" }
        override fun didJoinVV() { events += "didJoinVV" }
        override fun trackPageName(screenOptionTitle: String, screenOperation: String) = Unit
        override fun trackEventsWithInt(screenOptionTitle: String, value: Int) = Unit
        override fun trackEventsWithString(screenOptionTitle: String, value: String) = Unit
        override fun lowBandwidth() = Unit
        override fun willEndVV() { events += "willEndVV" }
        override fun didEndVV() { events += "didEndVV" }
        override fun submitLogEvents() = Unit
    }

    /**
     * Checks the condition, then idles the main looper and sleeps 20 ms, for up to 20 seconds. For
     * example, a condition that first holds on the 10th pass returns after about 200 ms. Past the
     * deadline, check throws IllegalStateException with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private companion object {
        /**
         * The same port the local server listens on, used in both test URLs.
         */
        const val PORT = ConferenceStandIn.PORT
    }
}
