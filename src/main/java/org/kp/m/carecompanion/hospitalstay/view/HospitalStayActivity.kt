/*
 * Activity that logs the user into the MyChart library and then shows the MyChart Now fragment, or
 * else shows an error dialog that closes the screen. onCreate first injects the dependencies,
 * stores the proxy name in the view model, starts the login and subscribes to view events. The
 * login result comes back through onActivityResult under REQUEST_CODE_LOGIN. On success the view
 * model is asked to set the proxy as the current person, and any SetCurrentPerson event it emits
 * is passed on to libraryAPIAccess.setCurrentPerson. Each step is recorded in AppFlow under the
 * "HospitalStay" flow name.
 */
package org.kp.m.carecompanion.hospitalstay.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.carecompanion.R
import org.kp.m.carecompanion.databinding.ActivityHospitalStayBinding
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager
import org.kp.m.carecompanion.hospitalstay.di.DaggerHospitalStayComponent
import org.kp.m.carecompanion.hospitalstay.di.HospitalStayComponent
import org.kp.m.carecompanion.hospitalstay.viewmodel.HospitalStayAction
import org.kp.m.carecompanion.hospitalstay.viewmodel.HospitalStayViewModel
import org.kp.m.carecompanion.view.createMyChartErrorDialog
import org.kp.m.commons.SessionManager
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination.HospitalStayEvent.LaunchHospitalStay
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.mdk.log.KaiserDeviceLog

class HospitalStayActivity : BaseActivity(), ViewBindingInflater, IWPOnLoginListener {

    @Inject
    lateinit var libraryAPIAccess: MyChartLibraryManager

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var kpSessionManager: SessionManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var appFlow: AppFlow

    private lateinit var binding: ActivityHospitalStayBinding

    /**
     * This is lazy because viewModelFactory is lateinit. Touching the view model before
     * hospitalStayComponent.inject in onCreate would throw.
     */
    private val hospitalStayViewModel: HospitalStayViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HospitalStayViewModel::class.java)
    }

    /**
     * The component is built from the core and navigation components resolved from the application
     * context. It is first used by the inject call at the start of onCreate.
     */
    private val hospitalStayComponent: HospitalStayComponent by lazy {
        DaggerHospitalStayComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * These hosting accessors report this activity as both the Context and the FragmentActivity.
     * No fragment is the host, so getFragment returns null.
     */
    override fun getContext(): Context = this

    override fun getFragmentActivity(): FragmentActivity = this

    override fun getFragment(): Fragment? = null

    /**
     * The library's callback variant ignores the deep link and forwards to the standard result
     * handler, so both paths share one handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, deepLink: IWPDeepLink?) {
        onActivityResult(requestCode, resultCode, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The loading text is hidden for every result, even for unrelated request codes. Only
        // REQUEST_CODE_LOGIN (2) goes further.
        binding.mychartNowLoadingTextView.visibility = View.GONE
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                hospitalStayViewModel.setProxyAsCurrentPerson()
                kaiserDeviceLog.d(HOSPITAL_STAY_ACTIVITY, BEDSIDE_LOGIN_SUCCESS)
                traceManager.reportAction(BEDSIDE_LOGIN_SUCCESS)
                appFlow.recordFlow(
                    FLOW_NAME_HOSPITAL_STAY,
                    FLOW_NAME_HOSPITAL_STAY,
                    MY_CHART_LOGIN_API_SUCCESS
                )
                // On success the busy screen is hidden, then the MyChart timer is stopped before
                // the fragment is requested. showHospitalStayErrorDialog is passed as the
                // fragment's error callback.
                setBusyScreenVisible(false)
                with(libraryAPIAccess) {
                    stopMyChartTimer()
                    getMyChartNowFragment(::showHospitalStayErrorDialog, supportFragmentManager)
                }
            } else {
                // Any result other than RESULT_OK, including RESULT_CANCELED, counts as a login
                // failure. The raw resultCode is reported to the trace manager.
                kaiserDeviceLog.e(HOSPITAL_STAY_ACTIVITY, BEDSIDE_LOGIN_FAILURE)
                traceManager.logSignInErrorInDynatace(HOSPITAL_STAY_ACTIVITY, BEDSIDE_LOGIN_FAILURE, resultCode)
                appFlow.recordFlow(
                    FLOW_NAME_HOSPITAL_STAY,
                    FLOW_NAME_HOSPITAL_STAY,
                    MY_CHART_LOGIN_API_FAILURE
                )
                setBusyScreenVisible(false)
                showHospitalStayErrorDialog()
            }
        }
    }

    /**
     * The interconnect URL is set from the session and environment configuration before the login
     * call. The busy screen is raised after the login request is issued and is lowered in
     * onActivityResult on either outcome.
     */
    private fun startBedsideLogin() {
        libraryAPIAccess.setInterconnectUrlBasedOnDeploymentId(kpSessionManager, buildConfiguration.environmentConfiguration)
        libraryAPIAccess.loginToMyChartLibrary(this, REQUEST_CODE_LOGIN, kpSessionManager)
        appFlow.recordFlow(
            FLOW_NAME_HOSPITAL_STAY,
            FLOW_NAME_HOSPITAL_STAY,
            MY_CHART_LOGIN_API_STARTED
        )
        setBusyScreenVisible(true)
    }

    private fun handleLoginPerson(person: IWPPerson) {
        libraryAPIAccess.setCurrentPerson(this, person)
    }

    private fun showHospitalStayErrorDialog() {
        appFlow.recordFlow(FLOW_NAME_HOSPITAL_STAY, FLOW_NAME_HOSPITAL_STAY, SHOW_ERROR_DIALOG)
        // The dialog's click handler records FINISH_SCREEN and finishes the activity, so answering
        // the error dialog ends the screen.
        createMyChartErrorDialog(this) { _, _ ->
            appFlow.recordFlow(FLOW_NAME_HOSPITAL_STAY, FLOW_NAME_HOSPITAL_STAY, FINISH_SCREEN)
            finish()
        }
    }

    /**
     * Each toggle records its own flow step before it shows or hides the busy screen. Hiding goes
     * through the handler with the device log.
     */
    private fun setBusyScreenVisible(visible: Boolean) {
        if (visible) {
            appFlow.recordFlow(FLOW_NAME_HOSPITAL_STAY, FLOW_NAME_HOSPITAL_STAY, SHOW_BUSY_SCREEN)
            ProgressDialogHandler.showBusyScreen(this)
        } else {
            appFlow.recordFlow(FLOW_NAME_HOSPITAL_STAY, FLOW_NAME_HOSPITAL_STAY, HIDE_BUSY_SCREEN)
            ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first, because the next line already reads the lateinit appFlow, and
        // the lazy view model needs viewModelFactory.
        hospitalStayComponent.inject(this)
        appFlow.recordFlow(FLOW_NAME_HOSPITAL_STAY, FLOW_NAME_HOSPITAL_STAY, ON_CREATE_FLOW)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hospital_stay)
        // The proxy name arrives from navigate. getStringExtra can return null if the extra is
        // absent, and that value is passed on unchanged.
        hospitalStayViewModel.setProxyName(intent.getStringExtra(PROXY_NAME))
        with(supportActionBar) {
            this?.setTitle(R.string.hospital_stay_header)
            this?.setHomeActionContentDescription(getString(org.kp.m.commons.R.string.back))
        }
        // The login starts before the view event observer is attached.
        startBedsideLogin()

        val onViewEvents = Observer<SingleEvent<Any>> {
            // Values other than SetCurrentPerson, including null, match no branch and are ignored.
            when (val action = it.contentIfNotHandled) {
                is HospitalStayAction.SetCurrentPerson -> {
                    handleLoginPerson(action.person)
                }
            }
        }
        hospitalStayViewModel.viewEvents.observe(this, onViewEvents)
    }

    companion object : NavigationLauncher<LaunchHospitalStay> {
        private const val REQUEST_CODE_LOGIN = 2
        private const val PROXY_NAME = "proxyName"
        private const val HOSPITAL_STAY_ACTIVITY = "CareCompanion:HospitalStayActivity"
        private const val BEDSIDE_LOGIN_SUCCESS = "Bedside Login Success"
        private const val BEDSIDE_LOGIN_FAILURE = "Bedside Login Failure"
        private const val FLOW_NAME_HOSPITAL_STAY = "HospitalStay"
        private const val MY_CHART_LOGIN_API_SUCCESS = "Api: Login API of My Chart library-> Success"
        private const val MY_CHART_LOGIN_API_FAILURE = "Api: Login API of My Chart library-> Failed"
        private const val MY_CHART_LOGIN_API_STARTED = "Api: Login API of My Chart library-> Started"
        private const val SHOW_ERROR_DIALOG = "Show error dialog"
        private const val FINISH_SCREEN = "Finish screen"
        private const val SHOW_BUSY_SCREEN = "Show busy screen"
        private const val HIDE_BUSY_SCREEN = "Hide busy screen"
        private const val ON_CREATE_FLOW = "On create called"

        /**
         * requestCode is ignored and startActivity is used, so the caller gets no result back. The
         * key's subscriberProxyName becomes the PROXY_NAME extra that onCreate reads.
         */
        override fun navigate(context: FragmentActivity, key: LaunchHospitalStay, requestCode: Int?) {
            context.startActivity(Intent(context, HospitalStayActivity::class.java).apply {
                putExtra(PROXY_NAME, key.subscriberProxyName)
            })
        }
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        // binding is lateinit. onActivityResult reads binding.mychartNowLoadingTextView, so this
        // inflation must happen before any login result arrives.
        binding = ActivityHospitalStayBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }
}
