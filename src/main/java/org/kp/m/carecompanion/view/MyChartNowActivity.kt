/*
 * Hosts the MyChart Now feature. On creation it injects its dependencies and starts a MyChart
 * library login with request code 1, then waits for the result. After a successful login with
 * access allowed, the library loads the feature and hands back a fragment, which is added to the
 * layout. Every failure path shows an error dialog instead. The companion object lets navigation
 * open this screen.
 */
package org.kp.m.carecompanion.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import org.kp.m.carecompanion.R
import org.kp.m.carecompanion.di.CareCompanionComponent
import org.kp.m.carecompanion.di.DaggerCareCompanionComponent
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.SessionManager
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher

class MyChartNowActivity : BaseActivity(), IWPOnLoginListener {

    /**
     * These three fields are set by diComponent.inject in onCreate, so nothing may read them
     * before that call.
     */
    lateinit var libraryAPIAccess: MyChartLibraryManager
    lateinit var kpSessionManager: SessionManager
    lateinit var buildConfiguration: BuildConfiguration

    companion object navigator : NavigationLauncher<NavigationDestination.CareCompanion.MyChartNow> {
        /**
         * Key and value are ignored, and an explicit intent opens this activity.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.CareCompanion.MyChartNow, value: Int?) {
            context.startActivity(Intent(context, MyChartNowActivity::class.java))
        }
    }

    /**
     * Built on first access, from the core and navigation components that the application context
     * provides.
     */
    val diComponent: CareCompanionComponent by lazy {
        DaggerCareCompanionComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1, the code that startMyChartLogin passes, is handled here, and any
        // other code is ignored.
        when (requestCode) {
            // MyChart login request
            1 -> {
                (if (resultCode == Activity.RESULT_OK) {
                    // The timer is stopped before the access check, whatever that check then
                    // decides.
                    libraryAPIAccess.stopMyChartTimer()
                    val allowed = libraryAPIAccess.isAccessAllowed()
                    if (allowed) {
                        // The library reports failures through showErrorDialog and hands the
                        // finished fragment to addMyChartNowFragment.
                        libraryAPIAccess.loadMyChartNowFeature(this::showErrorDialog, this::addMyChartNowFragment)
                    } else {
                        showErrorDialog(libraryAPIAccess.getAccessResult())
                    }
                } else {
                    // Any result other than OK, a cancel included, is reported with the error
                    // message that the library reads from the returned intent.
                    showErrorDialog("Login failed with reason: ${libraryAPIAccess.getLoginResult(data).getErrorMessage(this)}")
                }).exhaustive
            }
        }
    }

    // Forwards the IWPOnLoginListener callback to onActivityResult.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, deeplink: IWPDeepLink?) {
        onActivityResult(requestCode, resultCode, data)
    }


    override fun getFragment(): Fragment? = null

    override fun getFragmentActivity(): FragmentActivity {
        return this
    }

    fun addMyChartNowFragment(fragment: Fragment) {
        // The container comes from the layout set in onCreate, so this works only after
        // setContentView has run.
        supportFragmentManager.beginTransaction().add(R.id.mychart_now_layout, fragment).commit()
    }

    fun startMyChartLogin() {
        // The interconnect URL is set before login, from the session and the environment
        // configuration.
        libraryAPIAccess.setInterconnectUrlBasedOnDeploymentId(
            kpSessionManager, buildConfiguration.environmentConfiguration
        )
        libraryAPIAccess.loginToMyChartLibrary(this, 1,kpSessionManager)
    }

    fun showErrorDialog(userMessage: String) {
        DialogUtils.showErrorDialog(
            this, getString(R.string.mychartnow_error_dialog_title), userMessage,
            getString(CommonsR.string.ok)
            , null,
            ContextCompat.getColor(this, CoreR.color.blue_mild_kp)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_chart_now)
        // Injection has to come before startMyChartLogin, which reads the injected fields.
        diComponent.inject(this)
        startMyChartLogin()
    }
}
