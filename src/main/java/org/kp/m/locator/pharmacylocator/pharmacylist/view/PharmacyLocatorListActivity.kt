/*
 * Shows the pharmacy list. onCreate injects dependencies, binds PharmacyListViewModel's view state
 * to the layout and the list adapter, and starts the view model with whether location can be used
 * and the searchOnly flag. The view model's events then drive navigation to the detail screen
 * (request 2004) or the search screen (2003), finishing, reloading, and an error dialog. A reload
 * asks for the last known location and falls back to a null location. A search result rebuilds the
 * list from the departments it found, and other OK results in searchOnly mode are passed back to
 * the caller unchanged.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.view

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.app.navigation.NavigationDestination.InsuranceDestination
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.FusedLocationTracker
import org.kp.m.commons.util.LocationCallback2
import org.kp.m.commons.util.LocationProvider
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.R
import org.kp.m.locator.data.model.LocationType
import org.kp.m.locator.databinding.LocatorListBinding
import org.kp.m.locator.di.LocatorComponents
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyLocatorListEvent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.commons.extensions.updateProgressIndicator

/**
 * The pharmacy list of the pharmacy locator (InsuranceDestination.LaunchPharmacyLocatorList): the
 * pharmacies near the member, or near the place the search screen returns, through PharmacyListViewModel.
 * A pharmacy picked on the detail or search screen in the prescription order flow goes back to the caller.
 */
class PharmacyLocatorListActivity : AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var logger: KaiserDeviceLog

    private lateinit var binding: LocatorListBinding
    private lateinit var viewModel: PharmacyListViewModel
    private lateinit var locationProvider: LocationProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider and FusedLocationTracker calls below,
        // because viewModelFactory and logger are lateinit and throw if they are read unset.
        LocatorComponents.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
            .inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pharmacy_locator_list)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PharmacyListViewModel::class.java)
        locationProvider = FusedLocationTracker.create(this, logger)
        val adapter = PharmacyLocatorListAdapter(viewModel)
        // Setting the lifecycle owner lets the layout observe LiveData exposed by the view model.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Each new state updates the progress indicator from isLoading, rebinds the state to the
        // layout, and hands sectionsList to the adapter.
        viewModel.viewState.observe(this, Observer {
            updateProgressIndicator(it.isLoading)
            binding.setViewState(it)
            adapter.submitList(it.sectionsList)
        })
        // An event is handled only when contentIfNotHandled yields it; a null result does nothing.
        viewModel.viewEvents.observe(this, Observer { event ->
            event.contentIfNotHandled?.let { handleEvent(it) }
        })
        // searchOnly defaults to false when the launching intent does not carry it.
        viewModel.initPharmacyLocationList(this, locationProvider.canUseLocation(), intent.getBooleanExtra("searchOnly", false))
    }

    private fun handleEvent(event: PharmacyLocatorListEvent) {
        // Both launches forward the extras this screen was started with. A missing disclaimer
        // becomes an empty string, while the pickup button text may stay null.
        when (event) {
            is PharmacyLocatorListEvent.LaunchPharmacyLocatorDetailScreen -> navigator.performNavigation(
                this,
                InsuranceDestination.LaunchNewPharmacyDetail(
                    event.department,
                    intent.getStringExtra("disclaimerText") ?: "",
                    intent.getBooleanExtra("searchOnly", false),
                    intent.getStringExtra("pickup_pharmacy_button_text")
                ),
                2004
            )
            is PharmacyLocatorListEvent.LaunchPharmacyLocatorSearchScreen -> navigator.performNavigation(
                this,
                InsuranceDestination.LaunchPharmacySearch(
                    intent.getBooleanExtra("searchOnly", false),
                    intent.getBooleanExtra("searchOnly", false),
                    intent.getStringExtra("disclaimerText") ?: "",
                    event.address,
                    intent.getStringExtra("pickup_pharmacy_button_text")
                ),
                2003
            )
            PharmacyLocatorListEvent.BackNavigationEvent -> finish()
            // The reload and refresh events both fetch the list again from the current location.
            PharmacyLocatorListEvent.ReloadPharmacyListEvent, PharmacyLocatorListEvent.RefreshPharmacyListEvent -> fetchNearby()
            is PharmacyLocatorListEvent.ShowClosePharmacyErrorDialog ->
                AlertDialog.Builder(this).setMessage(event.message).setPositiveButton(android.R.string.ok, null).show()
        }
    }

    /**
     * Every callback path calls fetchDepartmentList exactly once. A denied permission, disabled
     * services or no available fix each pass a null location, so the view model builds the list
     * without a position.
     */
    private fun fetchNearby() {
        locationProvider.getLastKnownLocation(object : LocationCallback2() {
            override fun onReceiveLocation(location: Location?) = viewModel.fetchDepartmentList(this@PharmacyLocatorListActivity, location)
            override fun onDisabledLocationPermission() = viewModel.fetchDepartmentList(this@PharmacyLocatorListActivity, null)
            override fun onDisabledLocationServices() = viewModel.fetchDepartmentList(this@PharmacyLocatorListActivity, null)
            override fun onLocationNotAvailable() = viewModel.fetchDepartmentList(this@PharmacyLocatorListActivity, null)
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled or that carry no data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // A result from the search screen with searchAddress set carries the departments it found,
        // the location type and the address, and the list is rebuilt from them. A missing or
        // mistyped departmentList becomes an empty list, and a missing Key_Location becomes a null
        // type.
        if (requestCode == 2003 && data.getBooleanExtra("searchAddress", false)) {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val found = data.getSerializableExtra("departmentList") as? List<FacilityDetails> ?: emptyList()
            viewModel.loadListBasedOnSearchResult(
                this,
                data.getSerializableExtra("Key_Location") as? LocationType,
                found,
                locationProvider.canUseLocation(),
                data.getStringExtra("Key_Address")
            )
        } else if (intent.getBooleanExtra("searchOnly", false)) {
            // This covers every other OK result in searchOnly mode, such as one from the detail
            // screen (2004) or a search result without searchAddress. The data is forwarded as-is
            // to whoever started this screen, and this screen closes.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object : NavigationLauncher<InsuranceDestination.LaunchPharmacyLocatorList> {
        /**
         * Copies each field of the key into an extra. onCreate, handleEvent and onActivityResult
         * read searchOnly, pickup_pharmacy_button_text and disclaimerText under these exact names.
         */
        override fun navigate(context: FragmentActivity, key: InsuranceDestination.LaunchPharmacyLocatorList, requestCode: Int?) {
            val intent = Intent(context, PharmacyLocatorListActivity::class.java).apply {
                putExtra("regionOfMembership", key.regionOfMembership)
                putExtra("departmentLabel", key.departmentLabel)
                putExtra("departmentType", key.departmentType)
                putExtra("searchOnly", key.searchOnly)
                putExtra("flow", key.flow)
                putExtra("pickup_pharmacy_button_text", key.pickupPharmacyButtonText)
                putExtra("disclaimerText", key.spduTimeDisclaimerText)
            }
            // The nullable requestCode is passed through unchanged.
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
