/*
 * Runs the pay-bills region selector screen. Region labels and values come from string-array
 * resources and go to RegionSelectorViewModel. The screen then observes two streams from it: view
 * state fills the spinner, and single-use view events lead to guest pay, the front door, a
 * kill-switch dialog or an exit-app dialog. Call order matters: injection must come before the
 * view model is created, and the view model must exist before setupBinding attaches it to the
 * layout. The companion launcher passes a login flag through the intent. onCreate reads it back
 * and later forwards it to guest pay.
 */
package org.kp.m.billpay.frontdoorbillpay.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.ActivityFrontDoorPayBillsBinding
import org.kp.m.billpay.di.BillPayComponents
import org.kp.m.billpay.guestpay.viewmodel.GuestPayViewEvent
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewState
import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion
import org.kp.m.billpay.presentation.activity.BillPayBaseActivity
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.R as CoreR
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.StatusBarStyler
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator

class FrontDoorPayBillsActivity : BillPayBaseActivity(), ViewBindingInflater {
    private lateinit var binding: ActivityFrontDoorPayBillsBinding
    private lateinit var viewModel: RegionSelectorViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run first because viewModelFactory, navigator and appFlow are lateinit,
        // and reading any of them before this throws UninitializedPropertyAccessException.
        BillPayComponents.provideBillPayComponent(this).inject(this)

        // Reads the flag the companion navigate stores under the same key; when the extra is
        // missing it defaults to true, and it is later sent as userShouldBeLoggedIn.
        checkLoginOnCreate = intent.getBooleanExtra("isAfterLogin", true)

        // Obtained through ViewModelProvider scoped to this activity, so the same view model
        // instance is returned across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RegionSelectorViewModel::class.java)

        appFlow.recordFlow(
            "FrontDoorPayBill",
            "FrontDoorPayBill",
            "On create called"
        )
        // Regions are loaded before the binding exists, so they can reach the spinner only through
        // the view-state observer attached below; showRegions itself reads binding.
        loadRegions()

        setContentView(R.layout.activity_front_door_pay_bills)
        setupToolbar()
        observeViewModel()
    }

    /**
     * Gives the layout this activity as lifecycle owner so data-bound LiveData expressions update,
     * and hands it the view model, which must already be assigned here.
     */
    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        binding =
            ActivityFrontDoorPayBillsBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
                .also { binding ->
                    binding.lifecycleOwner = this
                    binding.setViewModel(viewModel)
                }
    }


    /**
     * Styling runs only when an action bar exists; nulling stateListAnimator drops the app bar's
     * animated elevation so it stays flat against the pebble background.
     */
    private fun setupToolbar() {
        if (supportActionBar != null) {
            StatusBarStyler.setBackgroundColor(window, CoreR.color.pebble)
            setHomeAsUpIndicatorColor(CoreR.color.blue_mild_kp)
            appBarLayout.stateListAnimator = null
            supportActionBar?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.background_rectangle_pebble
                )
            )

        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they receive updates only while it
     * is active.
     */
    private fun observeViewModel() {
        viewModel.viewEvents.observe(this) {
            handleViewEvent(it)
        }
        viewModel.viewState.observe(this) {
            handleViewState(it)
        }
    }

    /**
     * Up navigation is only reported to the view model, which answers with a view event; the call
     * still falls through to the base handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            appFlow.recordFlow(
                "FrontDoorPayBill",
                "FrontDoorPayBill",
                "Back button tapped"
            )

            viewModel.onBackButtonClicked()
        }
        return super.onOptionsItemSelected(item)
    }
    private fun handleViewState(viewState: RegionSelectorViewState) {
        showRegions(viewState.regionList.regions)
    }

    /**
     * Both arrays are handed over together, labels first and values second, to setRegions.
     */
    private fun loadRegions() {
        val regionArray = resources.getStringArray(R.array.guest_regions)
        val valuesArray = resources.getStringArray(R.array.guest_regions_values)

        viewModel.setRegions(regionArray, valuesArray)
    }

    private fun showRegions(list: ArrayList<InterstitialRegion>) {
        // Example: with no adapter yet, count is null, so 7 regions install one; a later list of 7
        // different regions keeps the existing adapter and its old items.
        val spinner = binding.contentBinding.providerSpinner
        // Only replace the adapter when the number of regions has changed
        if (spinner.adapter?.count != list.size) {
            spinner.adapter =
                RegionSpinnerAdapter(list)
        }
    }

    private fun handleViewEvent(event: SingleEvent<GuestPayViewEvent>) {
        // Each event is read through contentIfNotHandled; when that yields null, nothing in the
        // when block runs.
        event.contentIfNotHandled?.let {
            when (it) {
                is GuestPayViewEvent.LaunchWebView -> {
                    appFlow.recordFlow(
                        "FrontDoorPayBill",
                        "GuestPay",
                        String.format(
                            "Navigator to -> %s",
                            "GuestPay"
                        )
                    )
                    navigateToGuestPay(it.region)
                }
                is GuestPayViewEvent.Finish -> {
                    appFlow.recordFlow(
                        "FrontDoorPayBill",
                        "FrontDoor",
                        String.format(
                            "Navigator to -> %s",
                            "FrontDoor"
                        )
                    )
                    navigateToFrontDoor()
                }
                is GuestPayViewEvent.Back -> {
                    appFlow.recordFlow(
                        "FrontDoorPayBill",
                        "FrontDoorPayBill",
                        "Show error dialog"
                    )
                    showKillSwitchDialog()
                }
                is GuestPayViewEvent.LaunchInAppBrowser -> {
                    appFlow.recordFlow(
                        "FrontDoorPayBill",
                        "GuestPay",
                        String.format(
                            "Navigator to -> %s",
                            "HelpPayingBills"
                        )
                    )
                    showExitAppDialog(it.targetUrl)
                }
                is GuestPayViewEvent.RequestFocus -> Unit
            }.exhaustive
        }
    }

    /**
     * Builds the exit-app dialog intent from IntentFactory with the target URL, then starts it.
     */
    private fun showExitAppDialog(targetUrl: String) {
        val intent =
            IntentFactory.buildIntentForExitAppDialog(
                this,
                targetUrl
            )
        intent.launch()
    }

    /**
     * Shows a single-button error dialog with the kill-switch title and message, its button tinted
     * with the mild blue colour; unlike the other helpers it is public.
     */
    fun showKillSwitchDialog() {
        DialogUtils.showErrorDialog(
            this,
            getString(CoreR.string.killswitch_title),
            getString(CoreR.string.killswitch_message),
            getString(org.kp.m.widget.R.string.kill_switch_ok),
            null,
            ContextCompat.getColor(this, CoreR.color.blue_mild_kp)
        )
    }

    /**
     * The region string carried by the event is passed as targetUrl, along with the login flag
     * read in onCreate.
     */
    private fun navigateToGuestPay(region: String) {

        navigator.performNavigation(
            this,
            NavigationDestination.AppointmentDestination.LaunchInterstitialGuestPay(
                targetUrl = region,
                userShouldBeLoggedIn = checkLoginOnCreate
            )
        )
    }

    /**
     * Opens the transparent front door with no session or provider, flagged as an interim sign-in
     * with progress shown.
     */
    private fun navigateToFrontDoor() {
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.LaunchFrontDoorTransparent(
                session = null,
                isInterimSignIn = true,
                providerId = null,
                isShowProgressFromMobile = true
            )
        )
    }

    /**
     * Lets the navigation system open this screen: navigate stores userShouldBeLoggedIn under the
     * isAfterLogin key that onCreate reads, and ignores requestCode.
     */
    companion object :
        NavigationLauncher<NavigationDestination.AppointmentDestination.LaunchFrontDoorPayBillsScreen> {

        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AppointmentDestination.LaunchFrontDoorPayBillsScreen,
            requestCode: Int?
        ) {
            val intent = Intent(context, FrontDoorPayBillsActivity::class.java)
            intent.putExtra("isAfterLogin", key.userShouldBeLoggedIn)
            context.startActivity(intent)
        }
    }

}
