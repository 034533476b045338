package org.kp.mdk.kpconsumerauth

import android.os.Looper
import android.webkit.WebView
import com.sun.net.httpserver.HttpServer
import java.net.ServerSocket
import java.net.URL
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.ForgotPasswordFragment
import org.kp.mdk.kpconsumerauth.ui.ForgotUserIDFragment
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment
import org.kp.mdk.kpconsumerauth.ui.SelfRegisterFragment
import org.kp.mdk.kpconsumerauth.ui.SignInHelpFragment
import org.kp.stubs.backend.SignInStandIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in library: initialize, show the sign-in screen, sign the test user in against the sign-in
 * stand-in; a wrong password is refused with the service's message. From the sign-in screen, help opens the
 * help menu, whose forgot user ID opens the native screen and forgot password the web page; register opens the
 * registration web page.
 */
@RunWith(RobolectricTestRunner::class)
class SessionControllerTest {
    private lateinit var server: HttpServer
    private var port = 0

    @Before
    fun startSignInService() {
        FakeAndroidKeyStore.install()
        // Set by the runtime on a device; the library sends it as its User-Agent.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)")
        port = ServerSocket(0).use { it.localPort }
        server = SignInStandIn.start(port, Paths.get("stubs/backend/data"))
    }

    @After
    fun stopSignInService() {
        // The library keeps its host activity between calls; a finished one is not reused by the next test.
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        server.stop(0)
    }

    @Test
    fun signsTheTestUserInAndRefusesAWrongPassword() {
        val host = showSignInScreen()
        val signIn = host.supportFragmentManager.fragments.first { it is NativeSignInFragment }.requireView()

        fun signInWith(password: String) {
            signIn.findViewById<android.widget.EditText>(R.id.kpca_native_sign_in_userid_edittext).setText("testuser")
            signIn.findViewById<android.widget.EditText>(R.id.kpca_native_sign_in_password_edittext).setText(password)
            signIn.findViewById<android.view.View>(R.id.kpca_native_sign_in_button).performClick()
        }

        signInWith("not-the-password")
        waitUntil { errorHolder[0] != null }
        assertEquals("We didn't recognize the user ID or password you entered. Please try again.", errorHolder[0]?.description)
        assertNull(sessionHolder[0])

        signInWith("Passw0rd!")
        waitUntil { sessionHolder[0] != null }
        assertEquals("Test", sessionHolder[0]!!.getUser()?.firstName)
    }

    @Test
    fun signInScreenLinksOpenHelpForgotUserIdForgotPasswordAndRegistration() {
        val app = RuntimeEnvironment.getApplication()
        val web = "http://127.0.0.1:$port/signin/web/en"
        val host = showSignInScreen()
        val signIn = host.supportFragmentManager.fragments.first { it is NativeSignInFragment }.requireView()

        // Help: the library puts the help menu on the sign-in screen's host.
        signIn.findViewById<android.view.View>(R.id.kpca_sign_in_help_button).performClick()
        waitUntil { (host.supportFragmentManager.findFragmentByTag("HELP") as? SignInHelpFragment)?.view != null }
        val help = host.supportFragmentManager.findFragmentByTag("HELP")!!.requireView()

        // Forgot user ID is a native screen.
        help.findViewById<android.view.View>(R.id.forgot_user_container).performClick()
        waitUntil { host.supportFragmentManager.fragments.any { it is ForgotUserIDFragment && it.view != null } }

        // Forgot password is the web page under the environment's web address.
        help.findViewById<android.view.View>(R.id.forgot_password_container).performClick()
        waitUntil { host.supportFragmentManager.fragments.any { it is ForgotPasswordFragment && it.view != null } }
        val forgotPassword = host.supportFragmentManager.fragments.first { it is ForgotPasswordFragment }.requireView()
        waitUntil { shadowOf(forgotPassword.findViewById<WebView>(R.id.kp_web_view)).lastLoadedUrl != null }
        assertEquals("$web/forgot-password.mobile.html", shadowOf(forgotPassword.findViewById<WebView>(R.id.kp_web_view)).lastLoadedUrl)

        // Register (from the sign-in screen): the library brings up its front door activity and puts the registration
        // web page on the host.
        signIn.findViewById<android.view.View>(R.id.kpca_register_for_account_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val frontDoorIntent = shadowOf(app).nextStartedActivity
        assertEquals(FrontDoorActivity::class.java.name, frontDoorIntent.component?.className)
        activities += Robolectric.buildActivity(FrontDoorActivity::class.java, frontDoorIntent).setup()
        waitUntil { host.supportFragmentManager.fragments.any { it is SelfRegisterFragment && it.view != null } }
        val register = host.supportFragmentManager.fragments.first { it is SelfRegisterFragment }.requireView()
        waitUntil { shadowOf(register.findViewById<WebView>(R.id.self_register_web_view)).lastLoadedUrl != null }
        assertEquals("$web/register.mobile.html", shadowOf(register.findViewById<WebView>(R.id.self_register_web_view)).lastLoadedUrl)
    }

    @Test
    fun forgotPasswordPageLeavesAnAppStoreLinkToTheWebViewInsteadOfCrashing() {
        val host = showSignInScreen()
        val signIn = host.supportFragmentManager.fragments.first { it is NativeSignInFragment }.requireView()
        signIn.findViewById<android.view.View>(R.id.kpca_sign_in_help_button).performClick()
        waitUntil { (host.supportFragmentManager.findFragmentByTag("HELP") as? SignInHelpFragment)?.view != null }
        host.supportFragmentManager.findFragmentByTag("HELP")!!.requireView()
            .findViewById<android.view.View>(R.id.forgot_password_container).performClick()
        waitUntil { host.supportFragmentManager.fragments.any { it is ForgotPasswordFragment && it.view != null } }
        val webView = host.supportFragmentManager.fragments.first { it is ForgotPasswordFragment }.requireView()
            .findViewById<WebView>(R.id.kp_web_view)

        // java.net.URL has no "market" handler: the page's client must leave the link to the WebView, not throw.
        @Suppress("DEPRECATION")
        val handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=org.kp.m")
        assertEquals(false, handled)
    }

    /** Initializes the library as its caller does and returns the host activity showing the sign-in screen. */
    private fun showSignInScreen(): FragmentHostActivity {
        val app = RuntimeEnvironment.getApplication()
        val base = "http://127.0.0.1:$port/signin"
        SessionController.initialize(
            app,
            EnvironmentConfig(URL("$base/api"), URL("$base/web/en"), URL("$base/web/es"), URL("$base/oauth"), URL("$base/interrupt")),
            ClientInfo("TestApp", "1.0", "test-api-key"),
            OAuthClientInfo("test-client", "testapp://signin", mutableListOf("openid")),
            null
        )

        SessionController.authenticate(object : OAuthSessionHandler {
            override fun success(session: OAuthSession) {
                sessionHolder[0] = session
            }
            override fun failure(error: AuthError) {
                errorHolder[0] = error
            }
            override fun canceled() = Unit
        })

        // The library starts its host activity and puts the native sign-in screen in it.
        shadowOf(Looper.getMainLooper()).idle()
        val hostIntent = shadowOf(app).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, hostIntent.component?.className)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, hostIntent).setup().also { activities += it }.get()
        waitUntil { host.supportFragmentManager.fragments.any { it is NativeSignInFragment && it.view != null } }
        return host
    }

    private val activities = mutableListOf<ActivityController<*>>()
    private val sessionHolder = arrayOfNulls<OAuthSession>(1)
    private val errorHolder = arrayOfNulls<AuthError>(1)

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
