/*
 * Checks the about screen reached from the settings hub and the two screens its first two rows
 * open. @Before starts the app and a BackendServer on a free port and signs the member in; @After
 * resets the session and stops the server. The about screen and its RecyclerView are built lazily,
 * at most once per test, and tapRow reuses them for each tap. Views are measured and laid out by
 * hand at a fixed size before any lookup or tap, and every tap reads the intent it started from
 * the shadow instead of launching the screen.
 */
package org.kp.m.settings.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.R
import org.kp.m.commons.activity.AppFeedbackActivity
import org.kp.m.commons.activity.AppInformationActivity
import org.kp.m.dashboard.profilesettings.aboutkp.view.AboutAppActivity
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity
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
 * Profile and settings: in the app (KaiserApplication) with a signed-in member, the settings hub
 * (ProfileSettingsActivity, opened through the app's navigation) opens the about screen (AboutAppActivity),
 * which lists app information, app feedback and acknowledgements; its rows open the app information screen,
 * which shows the app's name and version, and the app feedback screen, each with its title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppInformationAndFeedbackTest {

    private lateinit var app: KaiserApplication
    private var server: BackendServer? = null

    @Before
    fun signIn() {
        app = startTheApp()
        // Port 0 asks the OS for a free port; use closes the socket so the server can bind it.
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        signInTheStandInMember(app)
    }

    @After
    fun signOut() {
        // The session manager is process-wide, so this keeps the sign-in from reaching the next
        // test.
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    /**
     * Depth-first, parent before its children, root included; a leaf view gives a one-item list.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    /**
     * An exact 1080 by 20000 measure gives the tree real bounds and lets the RecyclerView bind
     * rows over its whole height, so every row exists as a child; apply returns the same view.
     */
    private fun laidOut(view: View) = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /** The about screen as the member reaches it: the settings hub, opened through the app's navigation, and its About row. */
    private val about by lazy {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.AccountCommand.ProfileSettings(false))
        val hub = Robolectric.buildActivity(ProfileSettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The matching text is often inside a row whose click listener sits on an ancestor, so the
        // loop climbs parents until one has a listener.
        var row: View = views(laidOut(hub.window.decorView)).filterIsInstance<TextView>()
            .first { it.text.toString() == app.getString(org.kp.app.R.string.profile_settings_aboutkp) }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Idling the main looper runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(hub).nextStartedActivity
        // The assertion runs inside the lazy block, so a wrong destination fails whichever test
        // first reads about.
        assertEquals(AboutAppActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(AboutAppActivity::class.java, intent).setup().get()
    }

    /**
     * laidOut returns View, so the cast restores the type; !! fails fast if the layout lacks the
     * list.
     */
    private val rows by lazy { laidOut(about.findViewById<RecyclerView>(org.kp.app.R.id.recycler_view)!!) as RecyclerView }

    /** Taps the about screen's row [row]: the intent it starts. */
    private fun tapRow(row: Int): Intent {
        rows.getChildAt(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(about).nextStartedActivity
    }

    @Test
    fun theAboutPagesRowsOpenAppInformationAndFeedback() {
        // Every TextView under the list is compared in order, so an extra label in any row also
        // fails this.
        assertEquals(
            listOf(org.kp.app.R.string.about_kp_app_information, org.kp.app.R.string.about_kp_in_app_feedback, org.kp.app.R.string.about_kp_in_app_acknowledge)
                .map { app.getString(it) },
            views(rows).filterIsInstance<TextView>().map { it.text.toString() }
        )
        assertEquals(AppInformationActivity::class.java.name, tapRow(0).component?.className)
        assertEquals(AppFeedbackActivity::class.java.name, tapRow(1).component?.className)
    }

    @Test
    fun appInformationOpensWithTheAppsNameAndVersion() {
        val screen = Robolectric.buildActivity(AppInformationActivity::class.java, tapRow(0)).setup().get()

        assertEquals(app.getString(R.string.settings_app_information), screen.supportActionBar?.title)
        val info = screen.buildAppInfoHtml()
        // buildAppInfoHtml is called directly, so the check does not depend on the web view
        // rendering anything.
        assertTrue(info, info.startsWith(app.getString(R.string.app_information_kp_app)))
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        // The version string is built with the installed versionName and an empty second argument,
        // then matched as a substring.
        assertTrue(info, info.contains(app.getString(R.string.app_version, version, "")))
        assertTrue(screen.findViewById<WebView>(R.id.appInfo_webview) != null)
    }

    @Test
    fun appFeedbackOpensWithItsTitle() {
        val screen = Robolectric.buildActivity(AppFeedbackActivity::class.java, tapRow(1)).setup().get()
        // The title is read through a public field named title; getField finds only public fields,
        // including inherited ones.
        assertEquals(app.getString(R.string.settings_in_app_feedback), AppFeedbackActivity::class.java.getField("title").get(screen))
    }
}
