package org.kp.m.settings.datasharingandauth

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
import org.kp.m.settings.datasharingandauth.view.DataSharingAndAuthActivity
import org.kp.stubs.backend.BackendServer
import org.kp.testing.idle
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.useStandInEnvironment
import org.kp.testing.views
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Data sharing and authorizations: the signed-in test member opens data sharing from the settings hub
 * (ProfileSettingsActivity); once the session's keep-alive page has loaded, the screen loads the data sharing page
 * under the environment's web base; the page's HIPAA authorization link opens the
 * authorization in its own screen, and the authorization's exit link leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DataSharingAuthorizationPageTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { runCatching { it.destroy() } }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }


    @Test
    fun dataSharingLoadsItsPageAndOpensTheAuthorizationInItsOwnScreen() {
        val (app, hub) = theHub()
        val toDataSharing = tap(hub, app.getString(org.kp.app.R.string.data_sharing_auth_title))
        val dataSharing = open(DataSharingAndAuthActivity::class.java, toDataSharing)
        val page = views(dataSharing.window.decorView).filterIsInstance<WebView>().single()
        val web = app.buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale

        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertEquals(app.buildConfiguration.environmentConfiguration.dataSharingAuthUrl + "?stop_mobi=yes", shadowOf(page).lastLoadedUrl)
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "$web/data-sharing-authorization/hipaa-authorization"))
        idle()
        val toAuthorization = shadowOf(dataSharing).nextStartedActivity
        assertEquals(DataSharingAndAuthActivity::class.java.name, toAuthorization.component?.className)
        val authorization = open(DataSharingAndAuthActivity::class.java, toAuthorization)
        val authorizationPage = views(authorization.window.decorView).filterIsInstance<WebView>().single()
        shadowOf(authorizationPage).webViewClient.shouldOverrideUrlLoading(authorizationPage, "$web/hipaa_auth_exit")
        idle()
        assertTrue(authorization.isFinishing)
    }

    /** The settings hub (ProfileSettingsActivity) as the signed-in member opens it through the app's navigation. */
    private fun theHub(): Pair<KaiserApplication, ProfileSettingsActivity> {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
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
