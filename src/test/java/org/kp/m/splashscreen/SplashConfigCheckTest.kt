package org.kp.m.splashscreen

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.appintro.view.AppIntroActivity
import org.kp.m.splashscreen.view.SplashActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.forgetTheSettingsStore
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The launch: the app (KaiserApplication, as the manifest names it) starts, its environment is
 * the back-end stand-in (chosen in the app's environment library, as the developer picker does), and
 * the launcher, SplashActivity, asks the stand-in for the app config: with no upgrade demanded it goes
 * on to the first-run intro; a config demanding an upgrade holds it on the upgrade alert, whose button
 * opens the store page and closes the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashConfigCheckTest {

    private var server: BackendServer? = null
    private var splashScreen: ActivityController<SplashActivity>? = null
    private lateinit var app: KaiserApplication

    @Before
    fun startTheApp() {
        forgetTheSettingsStore()
        app = org.kp.testing.startTheApp()
    }

    @After
    fun stopStandIn() {
        splashScreen?.pause()?.stop()?.destroy()
        server?.stop()
    }

    /** The stand-in on a free port, serving [data], made the app's environment. */
    private fun useStandIn(data: Path) {
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, data)
        useStandInEnvironment(app, port)
    }

    @Test
    fun theSplashReadsTheConfigAndGoesOnToTheIntro() {
        useStandIn(Paths.get("stubs/backend/data"))

        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { splashScreen = it }.setup().get()
        waitFor { splash.isFinishing }

        assertEquals(AppIntroActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun aConfigThatDemandsAnUpgradeHoldsTheSplashOnTheUpgradeAlert() {
        useStandIn(copyOfTheStandInsData { config ->
            config.replace("\"appStoreUrl\": \"\"", "\"appStoreUrl\": \"https://play.google.com/store/apps/details?id=org.kp.m\"")
                .replace("\"message\": \"\"", "\"message\": \"This version is no longer supported.\"")
                .replace("\"statusCode\": \"1000\"", "\"statusCode\": \"1001\"")
        })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { splashScreen = it }.setup().get()
        waitFor { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(splash.isFinishing)
        assertEquals("This version is no longer supported.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=org.kp.m", store.dataString)
        assertTrue(splash.isFinishing)
    }

    /** A copy of the stand-in's data with its app config changed. */
    private fun copyOfTheStandInsData(change: (String) -> String): Path {
        val to = org.kp.testing.copyOfTheStandInsData()
        val config = to.resolve("kp/care/dit/foundation-services/mobile-bff-kpmobileappconfig/v2/configurations/app-config.json")
        Files.writeString(config, change(Files.readString(config)))
        return to
    }
}
