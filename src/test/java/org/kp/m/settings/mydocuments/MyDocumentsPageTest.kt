package org.kp.m.settings.mydocuments

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.dashboard.profilesettings.landingpage.ProfileSettingsActivity
import org.kp.m.settings.documents.view.DocumentsActivity
import org.kp.m.settings.mydocuments.view.GoPaperlessActivity
import org.kp.m.settings.mydocuments.view.MyDocumentsActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.idle
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.views
import org.kp.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Documents and paperless: the signed-in test member opens my documents from the settings hub
 * (ProfileSettingsActivity); once the session's keep-alive page has loaded, the screen loads the documents page
 * under the environment's web base, and the page's go-paperless link opens the
 * paperless screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyDocumentsPageTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { runCatching { it.destroy() } }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }


    @Test
    fun myDocumentsLoadsTheDocumentsPageAndItsGoPaperlessLinkOpensPaperless() {
        val (app, hub) = theHub()
        val documents = open(MyDocumentsActivity::class.java, tap(hub, app.getString(org.kp.app.R.string.profile_settings_my_documents)))
        val page = views(documents.window.decorView).filterIsInstance<WebView>().single()
        val web = app.buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale

        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertEquals("$web/secure/my-documents.mobile.html?display=webview&stop_mobi=yes", shadowOf(page).lastLoadedUrl)
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "$web/secure/opengopaperless"))
        idle()
        assertEquals(GoPaperlessActivity::class.java.name, shadowOf(documents).nextStartedActivity.component?.className)
    }

    /**
     * The chart documents hub: the screen the settings hub's Documents opens (for a chart-library member, under
     * its toggle) lists the stand-in content's document kinds, and My documents opens the documents page's screen.
     */
    @Test
    fun theDocumentsHubListsTheDocumentKindsAndOpensMyDocuments() {
        val (app, hub) = theHub()
        app.navigationComponent.providesNavigator().performNavigation(hub, NavigationDestination.ScreenAction.Documents())
        val documents = open(DocumentsActivity::class.java, shadowOf(hub).nextStartedActivity)
        waitFor({ texts(documents).containsAll(listOf("Documents", "My documents", "Additional documents")) }) { "${texts(documents)}" }
        assertEquals(MyDocumentsActivity::class.java.name, tap(documents, "My documents")?.component?.className)
    }

    /** The settings hub (ProfileSettingsActivity) as the signed-in member opens it through the app's navigation. */
    private fun theHub(): Pair<KaiserApplication, ProfileSettingsActivity> {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        // the member's kill switches and entitlements, as the app's sign-in loads them from the stand-in
        loadTheMembersEntitlementsAndKillSwitches(app)
        val home = open(FragmentActivity::class.java, null)
        app.navigationComponent.providesNavigator().performNavigation(home, NavigationDestination.AccountCommand.ProfileSettings(false))
        return app to open(ProfileSettingsActivity::class.java, shadowOf(home).nextStartedActivity)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
}
