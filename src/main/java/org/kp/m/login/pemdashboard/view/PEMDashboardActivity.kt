/*
 * Hosts the PEM dashboard screen: it injects its dependencies, binds a PemDashboardViewModel to a
 * RecyclerView list, and turns the view model's actions into navigation, dialogs and flow logs.
 * onCreate must inject before anything touches the lazy viewModel, because the view model is built
 * from the injected factory. Back presses and one action both open the logout confirmation, with
 * this activity as the listener that logs out on yes. OK results for request codes 251 and 252
 * make the view model retry the GMW item, and 252 also moves accessibility focus to the GMW card.
 */
package org.kp.m.login.pemdashboard.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.login.R
import org.kp.m.login.databinding.FragmentPemBinding
import org.kp.m.login.di.DaggerLoginComponent
import org.kp.m.login.di.LoginActivityInjector
import org.kp.m.login.pemdashboard.view.viewholders.ErrorType
import org.kp.m.login.pemdashboard.viewmodel.PEMDashboardViewState
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardAction
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator

class PEMDashboardActivity : AppBaseActivity(), PEMDashboardDialogListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var binding: FragmentPemBinding
    /**
     * Built lazily on first use in onCreate, once application is available; it supplies the core,
     * navigation and my-chart components that injection needs.
     */
    private val loginComponent: LoginActivityInjector by lazy {
        DaggerLoginComponent
                .builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(application))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .build()
    }
    /**
     * Set each time the logout dialog opens and cleared by either dialog button.
     */
    private var weakReferenceToActivity: WeakReference<PEMDashboardActivity>? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * The weak reference is read back immediately after it is set, so the dialog's context is this
     * activity in either branch.
     */
    private fun onSignOutClick() {
        viewModel.recordSignOutClickEvent()
        weakReferenceToActivity = WeakReference(this)
        LogoutDialogs.showLogoutDialog(weakReferenceToActivity?.get() ?: this, this)
    }

    companion object :
        NavigationLauncher<NavigationDestination.LaunchDestination.LaunchPEMBlockerScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination.LaunchPEMBlockerScreen,
            requestCode: Int?
        ) {
            val intent =
                Intent(context, PEMDashboardActivity::class.java)
            intent.putExtra(
                "isAfterLogin",
                key.isAfterLogin
            )
            // SINGLE_TOP with CLEAR_TOP reuses an existing instance of this screen in the task and
            // removes the activities above it, instead of stacking a second dashboard.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    /**
     * The factory is a lateinit filled by injection, so touching viewModel before
     * loginComponent.inject throws UninitializedPropertyAccessException.
     */
    private val viewModel: PemDashboardViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[PemDashboardViewModel::class.java]
    }


    override fun onPositiveButtonClick() {
        // Yes starts the logout through sessionUtil with this activity, then drops the weak
        // reference set in onSignOutClick.
        sessionUtil.executeLogout(2, this)
        weakReferenceToActivity?.clear()
    }

    override fun onNegativeButtonClick() {
        weakReferenceToActivity?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come first, because the flow log, the lazy viewModel and the navigator
        // all use fields that it fills.
        loginComponent.inject(this)
        appFlow.recordFlow("PEM Dashboard", "PEM Dashboard", "On create called")

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pem_dashboard)
        val pemDashboardListAdapter =
            PemDashboardAdapter(viewModel)
        binding.setPemViewModel(viewModel)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PEMDashboardActivity)
            adapter = pemDashboardListAdapter
        }

        viewModel.viewState.observe(this) { state: PEMDashboardViewState ->
            pemDashboardListAdapter.submitList(state.itemStates)
        }
        viewModel.viewEvents.observe(this) {
            // Actions are read through contentIfNotHandled; a null result skips handling entirely.
            it.contentIfNotHandled?.let { viewEvent ->
                when (viewEvent) {
                    is PemDashboardAction.LaunchPEMDetailScreen -> {
                        // This action opens the sign-out confirmation, the same path as a back
                        // press.
                        onSignOutClick()
                    }
                    is PemDashboardAction.LaunchGMWProfileSetUpScreen -> {
                        navigateToProgress(viewEvent.currentProgress)
                    }
                    is PemDashboardAction.LaunchGMWHubProfileSetUpScreen -> {
                        navigateToSetupProfile(viewEvent.currentProgress)
                    }
                    is PemDashboardAction.LaunchPEMOverviewScreen -> {
                        appFlow.recordFlow("GMW Hub", "PEM Dashboard", "Show No Internet Dialog")
                        NoInternetDialogs.createAndShowNoInternetAlert(this)
                    }
                    is PemDashboardAction.LaunchPEMMedicalRecordScreen -> {
                        navigateToMedicalRecord(viewEvent.subscriberProxyID)
                    }
                    is PemDashboardAction.LaunchPEMSetUpScreen -> {
                        appFlow.recordFlow("PEM Dashboard", "PEM Dashboard", "Show Killswitch Dialog")
                        // The kill-switch title, message and button text come from string
                        // resources and are shown in an error dialog with no listener.
                        showKillSwitchDialog(getString(org.kp.m.core.R.string.killswitch_title),
                            getString(org.kp.m.core.R.string.killswitch_message),
                            getString(org.kp.m.widget.R.string.kill_switch_ok))
                    }
                    is PemDashboardAction.LaunchPEMAccessScreen -> {
                        appFlow.recordFlow("PEM Dashboard", "PEM Dashboard", "Show error dialog")
                        DialogUtils.showEntitlementDeniedDialog(this)
                    }
                }
            }
        }

        // Items are requested last, after both observers are attached, so the first state and any
        // resulting action already have a subscriber.
        viewModel.getPEMDashboardItems()
    }

    private fun navigateToSetupProfile(currentProgress: Int) {
        appFlow.recordFlow("PEM Dashboard",
            "GMW Hub",
            String.format("Navigator to -> %s", "Setup profile"))
        navigator.performNavigation(
            this,
            NavigationDestination.BillingDestination2.LaunchGMWHubProfileSetUpScreen(currentProgress, isFromPEM = true)
        )
    }

    private fun navigateToProgress(currentProgress: Int) {
        navigator.performNavigation(
            this,
            NavigationDestination.BillingDestination2.LaunchGMWProfileSetUpScreen(currentProgress, isFromPEM = true)
        )
    }

    private fun navigateToMedicalRecord(subscriberProxyID: String) {
        appFlow.recordFlow("PEM Dashboard",
            "Medical Record",
            String.format("Navigator to -> %s", "Medical Record"))
        // The subscriber proxy ID is the only value taken from the action; the other three
        // destination arguments are fixed here.
        navigator.performNavigation(
            this,
            NavigationDestination.ScreenDestination.LaunchMedicalRecordItemsScreen(subscriberProxyID,
                null,
                false,
                true)
        )
    }

    override fun onBackPressed() {
        // Back does not call super, so it never finishes the activity here; it records the
        // sign-out event and opens the logout confirmation instead.
        onSignOutClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 252 or 251 is acted on; both refresh the GMW item
        // through onRetryClick, and only 252 also moves accessibility focus.
        if (resultCode == RESULT_OK && requestCode == 252) {
            // onboarding journey successful. Focus on Gmw dashboard card
            val index = binding.recyclerView.indexOfChild(
                binding.recyclerView.findViewById<View>(R.id.gmw_item_view_group)
            )
            // The index is the card's position among the RecyclerView's attached children, not its
            // adapter position. If the card view is not found, the index is -1, getChildAt later
            // returns null, and the focus call is skipped.
            postAccessibilityFocus(index)
            viewModel.onRetryClick(ErrorType.GMW, true)
        } else if (resultCode == RESULT_OK && requestCode == 251) {
            viewModel.onRetryClick(ErrorType.GMW, true)
        }
    }


    private fun showKillSwitchDialog(title: String, message: String, okButtonText: String) {
        DialogUtils.showErrorDialog(
            context = this,
            title = title,
            message = message,
            buttonText = okButtonText,
            listener = null,
            buttonColor = ContextCompat.getColor(this, org.kp.m.core.R.color.blue_mild_kp)
        )
    }

    //Accessibility
    private fun postAccessibilityFocus(index: Int) {
        // Focus is requested only when accessibility is enabled, after a 700 ms delay on the main
        // looper. The child at that index is looked up when the delay ends, so it can differ if
        // the list changed in the meantime.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(this)) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.recyclerView.getChildAt(index)
                    ?.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                        null)
            }, 700)
        }
    }
}
