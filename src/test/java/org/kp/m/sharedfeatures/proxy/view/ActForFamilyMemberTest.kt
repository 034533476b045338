package org.kp.m.sharedfeatures.proxy.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.core.webservice.WebServiceException
import epic.mychart.android.library.api.classes.WPAPIAuthentication
import epic.mychart.android.library.api.classes.WPAPIPersonManager
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination.ProxyPickerCommand.LaunchProxyPicker
import org.kp.app.navigation.ProxyPickerType
import org.kp.m.carecompanion.ChartSignIn
import org.kp.m.carecompanion.epicmychart.MyChartWrapper
import org.kp.m.commons.KpSessionManager
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.sharedfeatures.R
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
 * Acting for a family member: the stand-in's proxyuser, signed in as the app signs in (its sign-on gives
 * two family members), signed in to the chart library (the back-end stand-in's chart server lists the
 * member and, as the member's patient accesses, the two family members), opens the app's proxy picker through the
 * app's navigation as the chart messages entry (the message center's Message your doctor) does. It lists the member
 * first, then the family members; tapping Jordan and continuing makes Jordan the chart library's current person,
 * whose records, messages and visits the chart screens then fetch, and hands Jordan back to the screen that asked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ActForFamilyMemberTest {

    private var server: BackendServer? = null
    private var messagesTab: FragmentActivity? = null

    @After
    fun signOutAndStopStandIn() {
        messagesTab?.let(::signOutOfTheChart)
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    /** As the app's sign-in does before it signs in to the chart library (which keeps its server while signed in). */
    private fun signOutOfTheChart(screen: FragmentActivity) {
        if (WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED) return
        WPAPIAuthentication.logout(screen)
        ChartSignIn.until { WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.NOT_AUTHENTICATED }
    }

    @Test
    fun choosingAFamilyMemberMakesThemThePersonWhoseDataShows() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port)
        val session = signInTheStandInMember(app, guid = GUID)
        // The member signs in to the chart library as the care companion screen does, through the app's wrapper.
        WebServiceException.isUnitTesting = true
        val messagesTab = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { messagesTab = it }
        signOutOfTheChart(messagesTab)
        var chartSignIn: Int? = null
        MyChartWrapper.setInterconnectUrlBasedOnDeploymentId(session, app.buildConfiguration.environmentConfiguration)
        MyChartWrapper.loginToMyChartLibrary(object : IWPOnLoginListener {
            override fun getFragment(): Fragment? = null
            override fun getFragmentActivity(): FragmentActivity = messagesTab
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, deepLink: IWPDeepLink?) {
                chartSignIn = resultCode
            }
            override fun startActivityForResult(intent: Intent?, requestCode: Int) {}
        }, 2, session)
        ChartSignIn.until { chartSignIn != null }
        assertEquals(Activity.RESULT_OK, chartSignIn)
        assertEquals("Pat Proxy", WPAPIPersonManager.getCurrentPerson()?.name)

        provideNavigationComponent(app).providesNavigator().performNavigation(
            messagesTab, LaunchProxyPicker("Messages", "Who is this for?", "Continue", ProxyPickerType.APPT_MESSAGES), 561
        )
        val picker = Robolectric.buildActivity(ProxyPickerActivity::class.java, shadowOf(messagesTab).nextStartedActivityForResult.intent)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = picker.requireViewById<RecyclerView>(R.id.proxy_recycler_view)
        assertEquals(listOf("Pat Proxy", "Jordan Proxy", "Riley Proxy"), (0 until rows.childCount).flatMap { texts(rows.getChildAt(it)!!) })

        rows.getChildAt(1)!!.performClick()
        picker.requireViewById<View>(R.id.proxy_go_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Jordan Proxy" to "WPR2002", WPAPIPersonManager.getCurrentPerson()?.let { it.name to it.accountId })
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("Jordan Proxy", shadowOf(picker).resultIntent.getParcelableExtra<Proxy>("Selected Proxy")?.name)
    }

    private companion object {
        const val GUID = "1000000002"
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
