package org.kp.m.carecompanion

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brivitra.patientengagement.core.webservice.WebServiceException
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import org.kp.m.carecompanion.epicmychart.MyChartWrapper
import org.kp.m.commons.SessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.epicmychart.init.MyChartConfig
import org.kp.m.network.CookieServiceImpl
import org.kp.m.network.KpNetworkConfig2
import org.kp.m.epicmychart.init.MyChartConfigProvider
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.kp.testing.standInToken
import org.kp.testing.startStandIn
import org.kp.testing.testBuildConfiguration

/**
 * Test helper: starts the back-end stand-in and signs the test member in to the chart library as the care
 * companion and hospital stay screens do, through the app's chart-library wrapper (server URL from the app's
 * environment, the stand-in here), with the app session's GUID and the sign-in stand-in's access token.
 */
object ChartSignIn {

    const val MEMBER_GUID = "1000000001"
    private const val DESCRIPTOR = "MRN:SCAL:110000001"

    private val buildConfiguration = testBuildConfiguration()

    /** The access token the sign-in stand-in issues to the test member (an unsigned JWT naming the member's GUID). */
    private val signedInToken = standInToken("testuser", MEMBER_GUID)

    /** The stand-in, or null when another run's stand-in already serves the same data on its port. */
    fun startBackEnd(): BackendServer? {
        // Each failed library request files an issue report with the library's reporting server, which has no
        // stand-in here: the reports would fail and each failure file another one. The library's own switch for
        // test runs turns the reports off.
        WebServiceException.isUnitTesting = true
        return startStandIn()
    }

    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The access token also kept as the session's cookie, as the app's sign-in keeps it (LoginUseCaseImpl sets the
     * network's token and the user session's, the cookie the chart sign-in reads); TheApp's signInTheStandInMember
     * sets only the network's.
     */
    fun keepTheAccessTokenAsTheSignInDoes() {
        CookieServiceImpl.create().addAccessTokenCookie(KpNetworkConfig2.getInstance().accessToken)
    }

    /** Signs the member out of the chart library, as the app's sign-in does first (the library keeps its server while signed in). */
    fun signOut(screen: FragmentActivity) {
        if (WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED) return
        WPAPIAuthentication.logout(screen)
        until { WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED }
    }

    /** Signs in and gives the chart library's login result code. */
    fun signIn(app: Application): Int? {
        val kpSession = answering<SessionManager>(
            "getGuId" to MEMBER_GUID, "getAccessToken" to signedInToken,
            "getUserSession" to ProxyManager().apply {
                setSelfProxy(Proxy().apply { name = "Test Member"; deploymentDescriptor = DESCRIPTOR; relation = "Adult_Self" })
            }
        )
        MyChartInitializer.initialize(app, object : MyChartConfigProvider {
            override fun getMyChartConfig() = MyChartConfig(
                buildConfiguration.environmentConfiguration.buildInterconnectUrl(DESCRIPTOR), MEMBER_GUID, signedInToken,
                true, "Test Member", "WPR1001", "SCA"
            )
        }, Activity::class.java)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var loginResult: Int? = null
        val listener = object : IWPOnLoginListener {
            override fun getFragment(): Fragment? = null
            override fun getFragmentActivity(): FragmentActivity = screen
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, deepLink: IWPDeepLink?) {
                loginResult = resultCode
            }
            override fun startActivityForResult(intent: Intent?, requestCode: Int) {}
        }
        MyChartWrapper.setInterconnectUrlBasedOnDeploymentId(kpSession, buildConfiguration.environmentConfiguration)
        MyChartWrapper.loginToMyChartLibrary(listener, 2, kpSession)
        until { loginResult != null }
        return loginResult
    }
}
