/*
 * Shows the care companion screen as a list driven by the view model's state, and turns its
 * one-time view events into navigation, dialogs or a MyChart library login. onCreate injects
 * dependencies from a lazily built Dagger component before anything else touches them, reads an
 * optional push notification id from the launching intent, wires the adapter and then starts
 * observing. A successful MyChart login result either deep links to that notification, when an id
 * is present, or asks the view model to set proxy names. A failed result shows an error dialog
 * that closes the screen, and the view model's loading flags toggle a busy screen.
 */
package org.kp.m.carecompanion.view

import org.kp.app.navigation.NavigationDestination

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import javax.inject.Inject
import org.kp.m.carecompanion.R
import org.kp.m.carecompanion.di.DaggerCareCompanionComponent
import org.kp.m.carecompanion.databinding.ActivityCareCompanionBinding
import org.kp.m.carecompanion.epicmychart.MyChartDeepLinkHandler
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager
import org.kp.m.carecompanion.view.adapter.CareCompanionAdapter
import org.kp.m.carecompanion.viewmodel.CareCompanionViewEvent
import org.kp.m.carecompanion.viewmodel.CareCompanionViewModel
import org.kp.m.commons.activity.BaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.appflow.AppFlow
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.CoreComponentProviders
import org.kp.mobile.core.exhaustive
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.NavigationDestination.AccountDestination
import org.kp.app.navigation.NavigationDestination.ActionDestination.ActionDestinationB
import org.kp.app.navigation.NavigationDestination.ActionDestination.ActionDestinationC
import org.kp.app.navigation.NavigationDestination.ActionDestination.ActionDestinationE
import org.kp.mdk.log.KaiserDeviceLog

class CareCompanionActivity : BaseActivity(), ViewBindingInflater, IWPOnLoginListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var kpSessionManager: SessionManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var deepLinkAccess: MyChartDeepLinkHandler

    @Inject
    lateinit var libraryAPIAccess: MyChartLibraryManager

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    private lateinit var binding: ActivityCareCompanionBinding
    private lateinit var careCompanionAdapter: CareCompanionAdapter
    private lateinit var careCompanionViewModel: CareCompanionViewModel

    /**
     * Stays null only when the launching intent has no extras; once non-null, a successful login
     * deep links instead of setting proxy names.
     */
    private var pushNotificationId: String? = null

    /**
     * Built on first access, which is the inject call in onCreate, from the application-wide core
     * and navigation components.
     */
    private val activityComponent by lazy {
        DaggerCareCompanionComponent
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * Records the device back press before the default handling closes the screen.
     */
    override fun onBackPressed() {
        careCompanionViewModel.recordDeviceBackButtonClickEvent()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before appFlow, viewModelFactory or any other injected field is used below.
        activityComponent.inject(this)
        appFlow.recordFlow("CareCompanion", "CareCompanion", "On create called")

        setContentView(R.layout.activity_care_companion)

        supportActionBar?.hide()

        // Scoped to this activity, so the same view model instance survives configuration changes,
        // while initViewModel still runs on every onCreate.
        careCompanionViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(CareCompanionViewModel::class.java)
        careCompanionViewModel.initViewModel()

        intent.extras?.let {
            pushNotificationId = it.getString("kp.intent.extra.carecompanion.push.notification.id", "")
        }
        // binding is assigned only in setupBinding, so that must already have run by this point.
        binding.ccBackImageButton.setOnClickListener { onBackButtonClick() }
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        careCompanionAdapter = CareCompanionAdapter(careCompanionViewModel)
        binding.ccRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.ccRecyclerView.adapter = careCompanionAdapter

        // Observers are registered after the adapter is created because the state observer submits
        // lists to it.
        observeViewEvents()
        observeViewStates()
        configureHeader()
        suppressDefaultScreenViewEvent("carecompanion")
    }

    private fun observeViewStates() {
        // The busy screen stays up while either the MyChart login or the AEM content load is in
        // progress, and each emission replaces the whole list.
        careCompanionViewModel.viewStates.observe(this, Observer { state ->
            showLoading(state.isCareCompanionLoginInProgress || state.isAEMContentLoadingInProgress)
            val items = state.careCompanionBaseItemStateList
            careCompanionAdapter.submitList(items)
        })
    }

    private fun configureHeader() {
        //configuring header
        AccessibilityUtils.modifyRecyclerviewHeaderText(this, binding.ccRecyclerView, 0, 0, false)

    }

    private fun observeViewEvents() {
        // Events are unwrapped through getContentIfNotHandled, and a null result performs nothing.
        careCompanionViewModel.viewEvents.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { viewEvent -> performViewEvent(viewEvent) }
        })
    }

    /**
     * BlobCallback starts the MyChart login, the flu shot, attachment and booster events each
     * navigate to a care companion destination, and the two failure events show dialogs.
     */
    private fun performViewEvent(event: CareCompanionViewEvent) {
        when (event) {
            is CareCompanionViewEvent.BlobCallback -> startMyChartLogin()
            is CareCompanionViewEvent.LaunchAlreadyReceivedFluShotDialog -> navigator.performNavigation(this, NavigationDestination.CareCompanion.ToDo)
            is CareCompanionViewEvent.AttachmentCallback -> navigator.performNavigation(this, NavigationDestination.CareCompanion.Education)
            is CareCompanionViewEvent.LaunchBoosterEvisitWebview -> navigator.performNavigation(this, NavigationDestination.CareCompanion.TrackMyHealth)
            is CareCompanionViewEvent.ContentLoadFailed -> showMyChartErrorDialog()
            is CareCompanionViewEvent.ErrorShown -> showEntitlementDeniedDialog()
        }.exhaustive
    }

    private fun startMyChartLogin() {
        // The view model is told that login started before the interconnect URL is set from the
        // session and environment, and before the library login opens.
        careCompanionViewModel.isMyChartLoginStarted()
        libraryAPIAccess.setInterconnectUrlBasedOnDeploymentId(kpSessionManager, buildConfiguration.environmentConfiguration)
        // 1 is the request code checked in onActivityResult
        libraryAPIAccess.loginToMyChartLibrary(this, 1, kpSessionManager)
    }

    /**
     * Opens the screen with a plain startActivity, ignoring the key and requestCode, so no result
     * comes back to the caller.
     */
    companion object : NavigationLauncher<ActionDestinationB> {
        override fun navigate(
            context: FragmentActivity,
            key: ActionDestinationB,
            requestCode: Int?
        ) {
            context.startActivity(Intent(context, CareCompanionActivity::class.java))
        }
    }

    /**
     * These overrides satisfy ViewBindingInflater with the activity itself, and getFragment
     * returns null because no fragment hosts this binding.
     */
    override fun getContext(): Context {
        return this
    }

    override fun getFragment(): Fragment? = null

    override fun getFragmentActivity(): FragmentActivity {
        return this
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivityCareCompanionBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 is handled; results for any other code take no action here.
        when (requestCode) {
            // MyChart login started in startMyChartLogin()
            1 -> when (resultCode) {
                // The MyChart timer is stopped first, then the result branches on whether a push
                // notification id was supplied.
                Activity.RESULT_OK -> {
                    libraryAPIAccess.stopMyChartTimer()
                    // The deep-link path passes the loader and proxy-name steps on as callbacks,
                    // while the plain login path runs them directly.
                    pushNotificationId?.let { launchDeepLink() } ?: run {
                        hideAuthenticationLoadingIndicator()
                        careCompanionViewModel.setProxyNamesAfterLogin()
                    }
                }
                else -> {
                    // Any non-OK result, including a cancelled login, shows the error dialog that
                    // finishes the screen.
                    showMyChartErrorDialog()
                    hideAuthenticationLoadingIndicator()
                }
            }.exhaustive
        }
    }

    /**
     * Called by the MyChart library; the deepLink argument is ignored and handling goes through
     * the standard result path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, deepLink: IWPDeepLink?) {
        onActivityResult(requestCode = requestCode, resultCode = resultCode, data = data)
    }

    private fun launchDeepLink() {
        // The id is re-read here, so the method does nothing if it is still null.
        pushNotificationId?.let {
            deepLinkAccess.deepLinkNotification(
                this,
                it,
                this@CareCompanionActivity::hideAuthenticationLoadingIndicator,
                this@CareCompanionActivity::setProxyNamesAfterDeepLinking
            )
        }
    }

    private fun hideAuthenticationLoadingIndicator() {
        careCompanionViewModel.hideLoader()
    }

    private fun setProxyNamesAfterDeepLinking() {
        careCompanionViewModel.setProxyNamesAfterLogin()
    }

    private fun onBackButtonClick() {
        careCompanionViewModel.recordCareCompanionLandingPageBackButtonClickEvent()
        finish()
    }

    /**
     * Runs on every state emission, so show or hide may be requested again while already in that
     * state.
     */
    private fun showLoading(isVisible: Boolean) {
        if (isVisible) ProgressDialogHandler.showBusyScreen(this)
        else ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
    }

    /**
     * The listener finishes the activity when the dialog invokes it.
     */
    private fun showMyChartErrorDialog() {
        createMyChartErrorDialog(
            this,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    finish()
                }
            })
    }

    private fun showEntitlementDeniedDialog() {
        DialogUtils.showEntitlementDeniedDialog(this)
    }
}
