/*
 * Runs one end-to-end Robolectric check of the home's preventive care path. It starts the app,
 * serves canned back-end answers from a local BackendServer on a free port, signs in member
 * 1000000002 in region SCA, loads entitlements and kill switches, then builds the home and the
 * list screen in turn. Both screens fill in asynchronously, so each check first waits for its text
 * before it asserts.
 */
package org.kp.m.dashboard.preventivecare

import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.preventivecare.view.PreventiveCareListActivity
import org.kp.m.dashboard.view.DashboardActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Preventive care: for a Southern California member entitled to the home's preventive care section (the
 * stand-in's proxyuser), the home shows the section with the count of care gaps due from the back-end stand-in, and
 * its link opens the preventive care list (PreventiveCareListActivity), which lists those care gaps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PreventiveCareFromHomeTest {

    private var server: BackendServer? = null

    @After
    fun signOutAndStopStandIn() {
        // The session is reset before the server stops, so the member signed in here does not stay
        // signed in for the next test in the same process.
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theHomesPreventiveCareLinkOpensTheMembersCareGaps() {
        val app = startTheApp()
        // Port 0 lets the operating system pick a free port, and use closes the probe socket at
        // once so BackendServer can bind that port number.
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app, guid = "1000000002", firstName = "Pat", region = "SCA")
        loadTheMembersEntitlementsAndKillSwitches(app)
        val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // waitFor keeps polling until the home shows "2 due" and otherwise fails with a message
        // that lists every text that was shown.
        waitFor({ "2 due" in texts(home) }) { "no care gaps due in ${texts(home)}" }

        // tap returns the intent that the link started, or null, hence the safe calls on it.
        val opened = tap(home, "Review your preventive care")
        assertEquals(PreventiveCareListActivity::class.java.name, opened?.component?.className)
        val list = Robolectric.buildActivity(PreventiveCareListActivity::class.java, opened).setup().get()
        waitFor({ "Blood pressure check" in texts(list) }) { "no care gaps in ${texts(list)}" }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Your preventive care", "Colorectal cancer screening")))
        assertNull("a window action bar above the screen's own toolbar", list.supportActionBar)
    }
}
