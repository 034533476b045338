package org.kp.consumer.android.ivvsharedlibrary

import android.Manifest
import android.app.Notification
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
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
import org.kp.stubs.backend.VideoVisitStandIn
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
    private lateinit var server: HttpsServer

    @Before
    fun startConferenceServer() {
        // As in a fresh process, the library registers its own dispatcher (an app's test earlier in this JVM may have).
        DispatcherRegistry.instance = null
        // A throwaway key for 127.0.0.1, made for this run only.
        val dir = Files.createTempDirectory("vv-tls").toFile()
        val keyStoreFile = File(dir, "test.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "vv", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
            "-keystore", keyStoreFile.path, "-storepass", PASSWORD, "-keypass", PASSWORD
        ).redirectErrorStream(true).start()
        check(process.waitFor() == 0) { process.inputStream.bufferedReader().readText() }
        val keyStore = KeyStore.getInstance("PKCS12").apply { FileInputStream(keyStoreFile).use { load(it, PASSWORD.toCharArray()) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, PASSWORD.toCharArray()) }.keyManagers
        val serverContext = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        // The device trusts the test certificate.
        System.setProperty("javax.net.ssl.trustStore", keyStoreFile.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

        server = HttpsServer.create(InetSocketAddress("127.0.0.1", PORT), 0)
        server.httpsConfigurator = HttpsConfigurator(serverContext)
        server.createContext(VideoVisitStandIn.PREFIX, VideoVisitStandIn.handler(VideoVisitStandIn.PREFIX, Paths.get("stubs/backend/data")))
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    @After
    fun stopConferenceServer() {
        server.stop(0)
    }

    @Test
    fun startsAVisitIntoAContainerAndEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)

        val events = mutableListOf<String>()
        val session = VideoVisitSessionController.initialize(
            activity,
            VVEnvironmentConfig("test", URL("https://127.0.0.1:$PORT/video/api"), "test", "test", "test"),
            VVClientInfo("TestApp", "1.0"),
            RecordingHandler(events)
        )

        CoroutineScope(Dispatchers.Main).launch {
            session.startVV(container.id, "test-registration-token", false, Notification())
        }
        waitUntil { (activity.supportFragmentManager.findFragmentByTag(VideoFragment.TAG) as VideoFragment?)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag(VideoFragment.TAG) as VideoFragment
        assertEquals(container.id, (fragment.requireView().parent as View).id)
        assertNotNull(fragment.requireView().findViewById(R.id.tabs))
        // The waiting room sets the visit up with the conference server.
        waitUntil { fragment.viewModel.conferenceResponse != null }
        assertEquals("vv-1001", fragment.viewModel.conferenceResponse!!.room.alias)

        runBlocking { session.endVV() }
        waitUntil { "didEndVV" in events }
        waitUntil { activity.supportFragmentManager.findFragmentByTag(VideoFragment.TAG) == null }
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesAConferenceServerWithoutHttps() {
        VVEnvironmentConfig("test", URL("http://127.0.0.1:$PORT/video/api"), "test", "test", "test")
    }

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

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private companion object {
        const val PORT = 8789
        const val PASSWORD = "test-only"
    }
}
