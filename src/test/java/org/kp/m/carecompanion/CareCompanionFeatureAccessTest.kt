/*
 * Drives the whole app under Robolectric. It starts the app and a BackendServer on a free port,
 * points the app's environment at that server and signs the member in. It then copies the network
 * access token into the session cookie through ChartSignIn, navigates from a bare FragmentActivity
 * with ActionDestinationB, and builds CareCompanionActivity from the intent that navigation
 * started. After waiting for the member's name and "Track My Health" to appear, it taps "To Do"
 * and expects a ComponentActivity to start, then taps "Track My Health" and expects no start and a
 * refusal dialog. Each activity controller is kept in started, so that @After can clean up.
 */
package org.kp.m.carecompanion

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brivitra.patientengagement.core.webservice.WebServiceException
import epic.mychart.android.library.components.ComponentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination.ActionDestination.ActionDestinationB
import org.kp.m.carecompanion.view.CareCompanionActivity
import org.kp.m.commons.KpSessionManager
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.stubs.backend.BackendServer
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.useStandInEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Care companion: for the signed-in test member, the app's navigation opens the care companion screen, which
 * reads its content from the back-end stand-in, signs the member in to the chart library (the stand-in's chart server)
 * and lists its features; to-do opens the chart library's to-do (its component screen), and track my health, which the member's chart
 * account lacks, is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CareCompanionFeatureAccessTest {

    private var server: BackendServer? = null
    /**
     * Keeps every controller in creation order, so the first entry is always the bare home
     * activity.
     */
    private val started = mutableListOf<ActivityController<out FragmentActivity>>()

    @After
    fun signOutAndStopStandIn() {
        // ChartSignIn.signOut needs an activity and returns at once when the library is not
        // authenticated; it runs before the destroys, while that activity is still alive.
        started.firstOrNull()?.let { ChartSignIn.signOut(it.get()) }
        started.forEach { it.destroy() }
        // The session is reset after the activities are destroyed, so screens being torn down
        // still see it.
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun theScreenListsTheFeaturesOpensToDoAndRefusesTrackMyHealth() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        // Order matters here: the server must be running and the environment pointed at it before
        // sign-in, and the token is copied into the cookie only after sign-in has set it on
        // KpNetworkConfig2.
        signInTheStandInMember(app)
        ChartSignIn.keepTheAccessTokenAsTheSignInDoes()
        WebServiceException.isUnitTesting = true
        val home = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().get()

        provideNavigationComponent(app).providesNavigator().performNavigation(home, ActionDestinationB)
        // nextStartedActivity takes the intent the navigator recorded on home's shadow, so the
        // screen is built with the extras that navigation gave it.
        val careCompanion = Robolectric.buildActivity(CareCompanionActivity::class.java, shadowOf(home).nextStartedActivity)
            .also { started += it }.setup().get()
        val list = careCompanion.window.decorView
        // signed in: the header's picker offers the member's people
        ChartSignIn.until { find(list, "Test Member") != null && find(list, "Track My Health") != null }
        // The message is the full list of texts, so a failure shows what the screen held.
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Care Companion", "To Do", "Education", "Track My Health")))

        tap(find(list, "To Do")!!)
        // The safe calls turn "nothing started" into null, so the equality assertion fails rather
        // than throwing.
        assertEquals(ComponentActivity::class.java.name, shadowOf(careCompanion).nextStartedActivity?.component?.className)

        tap(find(list, "Track My Health")!!)
        assertEquals(null, shadowOf(careCompanion).nextStartedActivity)
        // This reads the most recent dialog's window; it throws if no dialog was shown.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("This feature is not available for your account."))
    }

    private fun tap(view: View) {
        // Walks from the view up through its parents to the first one with a click listener, so a
        // label inside a clickable row works; it throws NoSuchElementException when none is
        // clickable.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ChartSignIn.until { true }
    }

    /**
     * A depth-first search that returns the first TextView whose text matches exactly; otherwise
     * it gives null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects text in depth-first order, skipping null or empty text; views that are neither
     * TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
