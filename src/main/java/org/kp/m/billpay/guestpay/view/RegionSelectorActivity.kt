/*
 * Shows the guest-pay region picker. onCreate injects dependencies, gets RegionSelectorViewModel,
 * gives it the region arrays from resources, inflates the layout and then starts observing.
 * View-state updates fill the region spinner. One-shot events either open the guest-pay
 * interstitial for a region and close this screen, or move focus to the label. The binding and the
 * view model are shared lateinit state, so the order of steps in onCreate matters.
 */
package org.kp.m.billpay.guestpay.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.ActivityRegionSelectorBinding
import org.kp.m.billpay.di.BillPayComponents
import org.kp.m.billpay.frontdoorbillpay.view.RegionSpinnerAdapter
import org.kp.m.billpay.guestpay.viewmodel.GuestPayViewEvent
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewState
import org.kp.m.billpay.guestpay.viewmodel.itemstates.InterstitialRegion
import org.kp.m.billpay.presentation.activity.BillPayBaseActivity
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination.AppointmentDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator

class RegionSelectorActivity : BillPayBaseActivity(), ViewBindingInflater {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Assigned in setupBinding and read by handleViewState and focusInitialView, so it must exist
     * before any state or event arrives.
     */
    private lateinit var binding: ActivityRegionSelectorBinding

    /**
     * setupBinding passes this to the layout, so it must be assigned before that runs.
     */
    private lateinit var viewModel: RegionSelectorViewModel

    private var isInitialized = false

    /**
     * The key and integer are ignored and the activity starts with no extras, because the region
     * list comes from resources.
     */
    companion object NavigationFactory : NavigationLauncher<AppointmentDestination.LaunchGuestPayRegionSelector> {
        override fun navigate(
            context: FragmentActivity,
            key: AppointmentDestination.LaunchGuestPayRegionSelector,
            integer: Int?
        ) {
            context.startActivity(Intent(context, RegionSelectorActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because traceManager, viewModelFactory and appFlow are lateinit
        // and throw if they are read earlier.
        BillPayComponents.provideBillPayComponent(this).inject(this)
        traceManager.reportAction("APP - RegionSelectorActivity - onCreate Called")
        isInitialized = true
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(RegionSelectorViewModel::class.java)

        loadRegions()
        // The view model is assigned above, so setupBinding can hand it to the layout.
        setContentView(R.layout.activity_region_selector)
        appFlow.recordFlow(
            "GuestPayRegionSel",
            "GuestPayRegionSel",
            "On create called"
        )
        // Called after setContentView so that handleViewState, which reads the lateinit binding,
        // does not run before the layout exists.
        observeViewModel()
        setupAnalytics()
    }

    private fun loadRegions() {
        // Tags and values are paired by index: tag i is shown in the spinner and value i is
        // returned on selection. RegionFactory throws if the arrays differ in length.
        val regionTags = resources.getStringArray(R.array.guest_regions)
        val regionValues = resources.getStringArray(R.array.guest_regions_values)

        viewModel.setRegions(regionTags, regionValues)
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this) { viewState ->
            handleViewState(viewState)
        }
        viewModel.viewEvents.observe(
            this
        ) { handleViewEvent(it) }
    }

    private fun handleViewState(viewState: RegionSelectorViewState) {
        populateRegionSpinner(viewState.regionList.regions)
    }

    private fun handleViewEvent(singleViewEvent: SingleEvent<GuestPayViewEvent>) {
        // The when runs only for a non-null contentIfNotHandled, so an event that has already been
        // consumed is not handled again.
        singleViewEvent.contentIfNotHandled?.run {
            when (val viewEvent = this) {
                is GuestPayViewEvent.LaunchWebView -> {
                    traceManager.reportAction("APP - RegionSelectorActivity - navigate - InterstitialWebView")

                    val pageFlow = String.format(
                        "Navigator to -> %s",
                        "GuestPay"
                    )

                    appFlow.recordFlow(
                        "GuestPayRegionSel",
                        "GuestPay",
                        pageFlow
                    )
                    navigateToRegion(viewEvent.region)
                }
                is GuestPayViewEvent.RequestFocus -> {
                    focusInitialView()
                }
                // Other events are not handled on this screen
                else -> Unit
            }.exhaustive
        }
    }

    private fun populateRegionSpinner(regions: ArrayList<InterstitialRegion>) {
        val regionSpinner = binding.regionSpinner
        // The adapter is rebuilt only when its count differs from the list size. With no adapter
        // yet, the left side is null, so a first list of, say, 5 regions always installs one. A
        // later list of the same size keeps the current adapter.
        if (regionSpinner.adapter?.count != regions.size) {
            regionSpinner.adapter =
                RegionSpinnerAdapter(
                    regions
                )
        }
    }

    private fun navigateToRegion(region: String) {
        navigator.performNavigation(
            this,
            AppointmentDestination.LaunchInterstitialGuestPay(
                region
            )
        )
        // Closing after navigating means back from the interstitial does not return to this
        // picker.
        finish()
    }

    private fun focusInitialView() {
        // Both flags are set first because requestFocus has no effect on a view that cannot take
        // focus.
        binding.guestPayLabel.isFocusable = true
        binding.guestPayLabel.isFocusableInTouchMode = true
        binding.guestPayLabel.requestFocus()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        traceManager.reportAction("APP - RegionSelectorActivity - onOptionsItemSelected Called")
        if (item.itemId == android.R.id.home) {
            appFlow.recordFlow(
                "GuestPayRegionSel",
                "GuestPayRegionSel",
                "Back button tapped"
            )
            viewModel.onBackButtonClicked()
        }
        // super runs for every item, including home, so base handling still happens after the view
        // model is told.
        return super.onOptionsItemSelected(item)
    }

    fun setupAnalytics() {
        setAnalyticsScreenName(
            "Guest Pay Region Selection",
            "homescreen"
        )
    }

    override fun setupBinding(
        layoutInflater: LayoutInflater,
        rootViewGroup: ViewGroup,
        attachToRoot: Boolean
    ) {
        binding = ActivityRegionSelectorBinding.inflate(
            layoutInflater,
            rootViewGroup,
            attachToRoot
        )
        binding.lifecycleOwner = this@RegionSelectorActivity
        binding.setViewModel(viewModel)
    }
}
