/*
 * Runs the prescription-transfer landing screen. It builds its own Dagger component, injects
 * itself, and passes the eligibility and GMW-flow flags from the launching intent to the view
 * model so it can load its content. View-state updates drive the progress indicator and the
 * toolbar title. One-shot view events open dialogs or a bottom sheet, or move to the next screen
 * with request code 1000. The caller gets RESULT_OK on success and code 1 on back. The companion
 * launcher builds the intent that carries both flags.
 */
package org.kp.m.rxtransfer.landingscreen.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.ToolbarAccessibility
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationDestination.ConfirmationEvent.LauncherActivity as LauncherEvent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.network.R as NetworkR
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.bottomsheet.view.TransferBottomSheet
import org.kp.m.rxtransfer.databinding.LandingScreenBinding
import org.kp.m.rxtransfer.di.DaggerRxTransferComponent
import org.kp.m.rxtransfer.di.RxTransferComponent
import org.kp.m.rxtransfer.di.RxTransferComponentOwner
import org.kp.m.rxtransfer.landingscreen.viewmodel.LandingViewEvent
import org.kp.m.rxtransfer.landingscreen.viewmodel.RxTransferLandingViewModel
import org.kp.m.rxtransfer.presentation.activity.RxTransferBaseActivity

class RxTransferLandingScreenActivity : RxTransferBaseActivity(), ViewBindingInflater, RxTransferComponentOwner {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    private var isEligible = false
    private var isGmwFlow = false
    private lateinit var binding: LandingScreenBinding

    private lateinit var rxTransferLandingViewModel: RxTransferLandingViewModel
    override fun getRxTransferComponent(): RxTransferComponent = rxComponent

    /**
     * Lazily built from the core and navigation components, found through the application context.
     * onCreate creates it first, and getRxTransferComponent returns the same instance.
     */
    private val rxComponent: RxTransferComponent by lazy {
        DaggerRxTransferComponent.builder().coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory, navigator and appFlow are set
        // before any later step here reads them.
        rxComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rx_transfer_landing_screen)
        // The view model is scoped to this activity and comes from the injected factory, so
        // viewModelFactory must already be injected.
        rxTransferLandingViewModel = ViewModelProvider(this, viewModelFactory).get(RxTransferLandingViewModel::class.java)
        init()
        observeViewModel()
    }

    /**
     * binding is assigned only in setupBinding, so that must have run before this method sets its
     * lifecycle owner and view model.
     */
    private fun init() {
        setActionBarState(0)
        supportActionBar!!.setHomeActionContentDescription(getString(CommonsR.string.back))
        // A missing extra defaults to false, so a launch without extras loads content as
        // ineligible and outside the GMW flow.
        isEligible = intent.getBooleanExtra("kp.intent.extra.rx.transfer.eligibility", false)
        binding.lifecycleOwner = this
        binding.setViewModel(rxTransferLandingViewModel)
        isGmwFlow = intent.getBooleanExtra("kp.intent.extra.rx.transfer.is_gmw_flow", false)
        // The results of this load reach the screen only through viewState and viewEvents, which
        // observeViewModel subscribes to next.
        rxTransferLandingViewModel.getAemContent(isEligible,isGmwFlow)
    }

    private fun observeViewModel() {
        rxTransferLandingViewModel.viewState.observe(this) { state ->
            updateProgressIndicator(state.isLoading)
            supportActionBar!!.title = state.screenTitle
        }
        // contentIfNotHandled hands each event out once. When it returns null, the null branch
        // does nothing, so a redelivered event does not reopen a dialog or navigate twice.
        rxTransferLandingViewModel.viewEvents.observe(this) { event ->
            when (event.contentIfNotHandled) {
                is LandingViewEvent.NoInternetEvent -> ErrorDialogHelper(this).showErrorDialog(
                    getString(NetworkR.string.http_no_internet_connection),
                    getString(CommonsR.string.error_please_check_network)
                )
                is LandingViewEvent.GenericErrorEvent -> DialogUtils.showErrorDialog(this, true)
                is LandingViewEvent.NavigateToNextEvent -> navigateToNextScreen()
                is LandingViewEvent.NavigateBackEvent -> finishWithSuccess()
                is LandingViewEvent.ShowBenefitsSheetEvent -> showTransferToKpBenefits()
                null -> Unit
            }.exhaustive
        }
    }

    private fun showTransferToKpBenefits() {
        // The sheet is tagged in the fragment manager with its own simple class name.
        TransferBottomSheet.newInstance("TRANSFER_TO_KP_BENEFITS").apply {
            show(supportFragmentManager, this::class.java.simpleName)
        }
    }

    /**
     * The GMW flag is read again from the intent and matches isGmwFlow. Request code 1000 is what
     * onActivityResult checks for.
     */
    private fun navigateToNextScreen() {
        navigator.performNavigation(
            this, NavigationDestination.ConfirmationEvent.RxPrescriptionTransfer(
                intent.getBooleanExtra("kp.intent.extra.rx.transfer.is_gmw_flow", false)
            ), 1000
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for request 1000 closes this screen with success. Any other result or
        // request code leaves it open.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // Result code 1 tells the caller the user left via back
        setResult(1)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // In the GMW flow the back tap is recorded both as an app-flow step and as a
            // gmw-prefixed event. Otherwise only the pharmacy-prefixed event is sent.
            if(isGmwFlow) {
                appFlow.recordFlow("RxTransferPurpose", "GMW Hub", "Back button tapped")
                recordAnalyticsActionEvent("gmw:transfer rx:back")
            }
            else{
                recordAnalyticsActionEvent("pharmacy:transfer rx:back")
            }
            // This sets result code 1 and finishes. The super call below still runs, and its
            // return value is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object : NavigationLauncher<LauncherEvent> {

        override fun navigate(
            context: FragmentActivity,
            key: LauncherEvent,
            requestCode: Int?
        ) {
            val intent = Intent(context, RxTransferLandingScreenActivity::class.java).apply {
                // CLEAR_TOP removes any activities above an existing instance of this screen in
                // the task.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // These extra keys must match the ones read in init and navigateToNextScreen, or
                // the flags fall back to false.
                putExtra("kp.intent.extra.rx.transfer.is_gmw_flow", key.isGmwFlow)
                putExtra("kp.intent.extra.rx.transfer.eligibility", key.eligibleToTransferRx)
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = LandingScreenBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }

    override fun onResume() {
        super.onResume()
        // Moves accessibility focus to the toolbar navigation icon on every resume, including a
        // return from the next screen.
        ToolbarAccessibility.setFocusOnToolBarNavIcon(toolbar)
    }
}
