package org.kp.m.whatsnew

import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.commons.util.SharedPrefsHelper
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.m.whatsnew.view.WhatsNewActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.find
import org.kp.testing.forgetTheSettingsStore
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

/**
 * What's new: after an update of the app, the signed-in member's home opens What's New with the features the
 * stand-in's content lists for this version; once closed, the home does not open it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WhatsNewFromTheHomeTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun afterAnUpdateTheHomeOpensWhatsNewOnce() {
        forgetTheSettingsStore()
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        // the version the earlier install stored (SettingsManagerImpl.saveAppVersionName): this start is an update
        SharedPrefsHelper.getCommonSharedPrefs(app).edit().putString("settings.push.app.version.name", "0.9").commit()

        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val started = waitForShown { shadowOf(home.get()).nextStartedActivity }
        assertEquals(WhatsNewActivity::class.java.name, started.component?.className)
        val whatsNew = Robolectric.buildActivity(WhatsNewActivity::class.java, started).setup()
        val shown = waitForShown { texts(whatsNew.get().window.decorView).takeIf { "Refill from the home screen" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Close", "Refill from the home screen", "Next")))

        tap(find(whatsNew.get().window.decorView, "Close")!!)
        assertTrue(whatsNew.get().isFinishing)
        whatsNew.destroy()
        home.destroy()

        val again = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // the home loaded (rows added above keep the list where it was: back to the top, as a user scrolls)
        waitForShown { find(again.get().window.decorView, "Hi, Test") }
        val next = generateSequence { shadowOf(again.get()).nextStartedActivity }.toList()
        assertTrue(next.toString(), next.none { it.component?.className == WhatsNewActivity::class.java.name })
        again.destroy()
    }
}
