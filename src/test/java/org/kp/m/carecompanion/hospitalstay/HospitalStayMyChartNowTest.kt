package org.kp.m.carecompanion.hospitalstay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brivitra.patientengagement.core.webservice.WebServiceException
import com.google.gson.Gson
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import java.lang.reflect.Proxy as JavaProxy
import java.net.BindException
import java.nio.file.Paths
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.carecompanion.epicmychart.MyChartWrapper
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.di.BuildConfigModule
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.ProxyManager
import org.kp.m.epicmychart.init.MyChartConfig
import org.kp.m.epicmychart.init.MyChartConfigProvider
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 46, hospital stay: as the hospital stay screen does through the app's chart-library wrapper, the member
 * signs in to the chart library (its server URL from the app's environment, the stand-in on this machine)
 * with the app session's GUID and access token, and the MyChart Now features of the member's current
 * hospital encounter are loaded. (The screen itself waits on the app's core component.)
 */
@RunWith(RobolectricTestRunner::class)
class HospitalStayMyChartNowTest {

    private var server: BackendServer? = null
    private val app get() = RuntimeEnvironment.getApplication() as Application

    private val buildConfiguration = BuildConfigModule.providesBuildConfiguration(
        "test", "6.2.1", 602010005L, "Test App", false, "", "", Gson()
    )

    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        JavaProxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.firstOrNull { it.first == method.name }?.let { return@newProxyInstance it.second }
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /** The access token the sign-in stand-in issues to the test member (an unsigned JWT naming the member's GUID). */
    private val signedInToken = listOf("""{"alg":"none","typ":"JWT"}""", """{"sub":"testuser","kpGUID":"$MEMBER_GUID"}""")
        .joinToString(".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) } + ".stand-in"

    @Before
    fun startBackEnd() {
        // Each failed library request files an issue report with the library's reporting server, which has no
        // stand-in here: the reports would fail and each failure file another one. The library's own switch for
        // test runs turns the reports off.
        WebServiceException.isUnitTesting = true
        try {
            server = BackendServer.start(BackendServer.DEFAULT_PORT, Paths.get("stubs/backend/data"))
        } catch (e: BindException) {
            // Another run's stand-in serves the same data on this port.
        }
    }

    @After
    fun stopBackEnd() {
        server?.stop()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun admittedMemberGetsTheEncounterFeatures() {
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
        assertEquals(Activity.RESULT_OK, loginResult)

        var error: String? = null
        var added = false
        MyChartWrapper.loadMyChartNowFeature({ error = it }, { added = true })
        until { error != null || added }
        assertEquals(null, error)
        assertEquals(true, added)
    }

    private companion object {
        const val MEMBER_GUID = "1000000001"
        const val DESCRIPTOR = "MRN:SCAL:110000001"
    }
}
