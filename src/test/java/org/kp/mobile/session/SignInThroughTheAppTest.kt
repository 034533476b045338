package org.kp.mobile.session

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.util.CommonsUtil
import org.kp.m.configuration.AppStateProvider
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.di.BuildConfigModule
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.killswitch.FeatureStore
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.network.DataValidatorImpl
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.network.NetworkConnectivity
import org.kp.m.network.RemoteApiImpl
import org.kp.m.session.repository.remote.AppConfigRemoteRepository
import org.kp.m.session.usecase.LoginUseCaseImpl
import org.kp.mdk.kpconsumerauth.FakeAndroidKeyStore
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment
import org.kp.mdk.log.KaiserDeviceLogger
import org.kp.mdk.log.NoOpKaiserAPILog
import org.kp.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job 2, sign-in and sign-out through the app's own sign-in wrapper (LoginWrapperImpl, the app's
 * SessionFacade): it sets the sign-in library up from the app's environment, and on the sign-in tap
 * checks the app config with the login use case before letting the sign-in go on. Against the
 * back-end stand-in (sign-in service and app config), a wrong password gets the service's refusal,
 * the test user's password a session, and signing out ends the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInThroughTheAppTest.SignInApp::class)
class SignInThroughTheAppTest {

    /** The app as the sign-in wrapper needs it: it tells whether a web page is open. */
    class SignInApp : Application(), AppStateProvider {
        private var webViewShown = false
        override fun isApplicationInBackground() = false
        override fun isWebViewOpened() = webViewShown
        override fun setWebViewOpened(value: Boolean) {
            webViewShown = value
        }
    }

    private lateinit var server: BackendServer
    private var port = 0
    private val gson = Gson()
    private val activities = mutableListOf<ActivityController<*>>()

    @Before
    fun startTheBackEnd() {
        FakeAndroidKeyStore.install()
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)")
        port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
    }

    @After
    fun stop() {
        activities.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    private inline fun <reified T> stub(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /** The app's TEST build, its sign-in service and config on the stand-in's port. */
    private val build: BuildConfiguration by lazy {
        val test = BuildConfigModule.providesBuildConfiguration("test", "6.2.1", 602010005L, "Test App", false, "", "", gson)
        val local = test.environmentConfiguration
        val signIn = "http://127.0.0.1:$port/signin"
        val here = object : EnvironmentUrls by local {
            override fun getBaseURL() = "$signIn/api"
            override fun getWebBaseEnglishUrl() = "$signIn/web/en"
            override fun getWebBaseSpanishUrl() = "$signIn/web/es"
            override fun getOauthBaseURL() = "$signIn/oauth"
            override fun getBuildCIAMLoginInterruptUrl() = "$signIn/interrupt"
            override fun getAppUpgradeUrl(): String = local.appUpgradeUrl.replace(":8089", ":$port")
        }
        object : BuildConfiguration by test {
            override fun getEnvironmentConfiguration(): EnvironmentUrls = here
        }
    }

    private fun loginUseCase(session: SessionManager): LoginUseCaseImpl {
        val online = object : NetworkConnectivity {
            override fun isConnected() = true
            override fun isConnectedOrConnecting() = true
            override fun connectivityTypeName() = "WIFI"
        }
        val network = KpNetworkConfig2.getInstance()
        network.configureKpNetworkLib("api-key".toCharArray(), "app", "A", "15", "robolectric", "agent")
        val executor = RemoteApiImpl.create(
            online, DefaultDispatcher.DefaultDispatcherBuilder().build(), DataValidatorImpl.create(), network,
            AnalyticsManager, gson, KaiserDeviceLogger, NoOpKaiserAPILog
        )
        return LoginUseCaseImpl(
            stub(), session, stub(), KillSwitch, stub(), stub(), stub(), stub(), stub(), stub(),
            MobileConfig.getInstance(KaiserDeviceLogger), stub(), stub(), stub(), stub(),
            RuntimeEnvironment.getApplication(), stub(), stub(), FeatureStore, stub(),
            AppConfigRemoteRepository(executor, build, session), gson, stub(), stub(), network, CommonsUtil(),
            KaiserDeviceLogger, stub()
        )
    }

    @Test
    fun theTestUserSignsInAWrongPasswordIsRefusedAndSigningOutEndsTheSession() {
        val app = RuntimeEnvironment.getApplication() as SignInApp
        val session: SessionManager = stub { name -> if (name == "getCorrelationID") "sign-in-test" else null }
        val wrapper = LoginWrapperImpl(
            app, build, loginUseCase(session), session, stub(), stub(), stub(), stub(), stub(),
            KaiserDeviceLogger, stub(), stub()
        )
        wrapper.initializeSessionController()

        val signedIn = arrayOfNulls<OAuthSession>(1)
        val refused = arrayOfNulls<AuthError>(1)
        wrapper.authenticate(false) { oAuthSession, error ->
            oAuthSession?.let { signedIn[0] = it }
            error?.let { refused[0] = it }
        }

        // The library shows its native sign-in screen.
        shadowOf(Looper.getMainLooper()).idle()
        val hostIntent = shadowOf(app).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, hostIntent.component?.className)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, hostIntent).setup().also { activities += it }.get()
        waitUntil { host.supportFragmentManager.fragments.any { it is NativeSignInFragment && it.view != null } }
        val signIn = host.supportFragmentManager.fragments.first { it is NativeSignInFragment }.requireView()
        fun signInWith(password: String) {
            signIn.findViewById<android.widget.EditText>(R.id.kpca_native_sign_in_userid_edittext).setText("testuser")
            signIn.findViewById<android.widget.EditText>(R.id.kpca_native_sign_in_password_edittext).setText(password)
            signIn.findViewById<android.view.View>(R.id.kpca_native_sign_in_button).performClick()
        }

        signInWith("not-the-password")
        waitUntil { refused[0] != null }
        assertEquals("We didn't recognize the user ID or password you entered. Please try again.", refused[0]?.description)
        assertNull(signedIn[0])

        signInWith("Passw0rd!")
        waitUntil { signedIn[0] != null }
        assertEquals("Test", signedIn[0]!!.getUser()?.firstName)
        // The sign-in tap checked the app config (no upgrade asked for) and marked the web flow open.
        assertTrue(app.isWebViewOpened)
        assertNotNull(SessionController.session)

        wrapper.sessionSignOut()
        assertNull(SessionController.session)
        assertTrue(!app.isWebViewOpened)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
