package org.kp.m.settings.paymentmethod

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
import org.kp.m.settings.paymentmethod.view.PaymentMethodActivity
import org.kp.stubs.backend.BackendServer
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
 * Payment methods: for the signed-in test member (entitled to the digital wallet), the settings hub
 * (ProfileSettingsActivity) shows payment methods and opens the payment method screen, which loads the session's
 * keep-alive page on the back-end stand-in and then the environment's payment method page. Only pages are opened; no
 * payment is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaymentMethodPageTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun signOutAndStopStandIn() {
        started.forEach { runCatching { it.destroy() } }
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }


    @Test
    fun paymentMethodsOpenTheWalletPageAfterTheKeepAlivePage() {
        val (app, hub) = theHub()
        val payment = open(PaymentMethodActivity::class.java, tap(hub, app.getString(org.kp.app.R.string.profile_settings_payment_methods)))
        val page = views(payment.window.decorView).filterIsInstance<WebView>().single()
        val environment = app.buildConfiguration.environmentConfiguration

        assertTrue(shadowOf(page).lastLoadedUrl.startsWith(environment.sessionKeepAliveUrl))
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertEquals(environment.paymentMethodUrl + "?stop_mobi=yes", shadowOf(page).lastLoadedUrl)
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
