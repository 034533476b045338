/*
 * Runs a pharmacy search screen. It reads a starting address and flags from its launch intent,
 * passes them to PharmacySearchViewModel, and draws each view state into a list and a progress
 * indicator. Events from the view model decide how the screen ends: it returns the filtered
 * departments or a request to use the current location to the caller, or it opens pharmacy
 * details. A current-location request walks through location services and permission checks using
 * dialogs, prompts and settings screens. Their callbacks, matched by request code, retry the view
 * model's current-location action. The companion builds the launch intent from a navigation key.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.view

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.FusedLocationTracker
import org.kp.m.commons.util.LocationProvider
import org.kp.mobile.core.R
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.StatusBarStyler
import org.kp.m.domain.models.facility.FacilityDetails as Department
import org.kp.m.locator.data.model.LocationType
import org.kp.m.locator.databinding.PharmacySearchBinding
import org.kp.m.locator.di.LocatorComponents
import org.kp.m.locator.di.LocatorInjector
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchEvent
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewState
import org.kp.app.navigation.NavigationDestination.InsuranceDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.widget.IKPEditTextActionHandler
import org.kp.mdk.log.KaiserDeviceLog

@Suppress("TooManyFunctions", "InjectDispatcher")
class PharmacyLocatorSearchActivity : AppBaseActivity() {

    /**
     * Built lazily, so the application context is first read when onCreate calls inject.
     */
    private val locatorComponent: LocatorInjector by lazy {
        val application = applicationContext
        val coreComponent = CoreComponentProviders.provideCoreComponent(application)
        LocatorComponents.builder()
            .coreComponent(coreComponent)
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var logger: KaiserDeviceLog

    lateinit var binding: PharmacySearchBinding
    private lateinit var pharmacyLocatorSearchViewModel: PharmacySearchViewModel
    private lateinit var pharmacyLocatorSearchAdapter: PharmacySearchAdapter
    private lateinit var locationProvider: LocationProvider

    /**
     * Injection must run before the factory and logger are used, and setupViews must create the
     * adapter before observeViewModel can submit lists to it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locatorComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, org.kp.m.locator.R.layout.activity_pharmacy_search)
        pharmacyLocatorSearchViewModel = ViewModelProvider(this, viewModelFactory).get(PharmacySearchViewModel::class.java)
        locationProvider = FusedLocationTracker.create(this, logger)
        setupViews()
        observeViewModel()
        setupEditTextActionHandler()
        // Read the initial search parameters from the intent
        var searchAddress = ""
        var searchOnly = false
        intent.extras?.let { bundle ->
            bundle.getString("searchAddress")?.let { searchAddress = it }
            searchOnly = bundle.getBoolean("searchOnly", false)
        }
        pharmacyLocatorSearchViewModel.initPharmacyLocationList(this, searchAddress, searchOnly)
    }

    private fun observeViewModel() {
        pharmacyLocatorSearchViewModel.viewState.observe(this, Observer {
            it as PharmacySearchViewState
            updateProgressIndicator(it.isLoading)
            binding.setViewState(it)
            // Each state replaces the rows shown with its sectionsList.
            pharmacyLocatorSearchAdapter.submitList(it.sectionsList)
        })

        pharmacyLocatorSearchViewModel.viewEvents.observe(this, Observer { event ->
            event.contentIfNotHandled?.let {
                when (it) {
                    is PharmacySearchEvent.NavigateBack -> {
                        // Results reuse the launch intent itself, so its original extras go back
                        // to the caller along with the ones added here.
                        intent.putExtra("error", false)
                        finishWithResult(intent, Activity.RESULT_CANCELED)
                    }
                    is PharmacySearchEvent.NavigateToPreviousScreen -> {
                        with(it) {
                            intent.putExtra("Key_Location", LocationType.ADDRESS)
                            intent.putExtra("Key_Address", searchText)
                            // The cast requires the event's list to be an ArrayList at runtime.
                            intent.putExtra("departmentList", filterDepartmentList as ArrayList<Department>)
                            intent.putExtra("searchAddress", true)
                            // An empty filtered list still returns RESULT_OK but also sets error
                            // to true, for example when the search text matches zero departments.
                            if (filterDepartmentList.isEmpty()) {
                                intent.putExtra("error", true)
                            }
                        }
                        finishWithResult(intent, Activity.RESULT_OK)
                    }
                    is PharmacySearchEvent.UseCurrentLocation -> {
                        resolveLocationSearch(it.popUpTitle,
                                it.popUpContent,
                                it.positiveButtonText,
                                it.negativeButtonText)
                    }
                    is PharmacySearchEvent.LaunchPharmacyLocatorDetailScreen -> {
                        navigateToPharmacyDetails(it.department)
                    }
                }
            }
        })
    }

    private fun setupViews() {
        StatusBarStyler.setBackgroundColor(window, R.color.colorWhite)
        StatusBarStyler.setLightText(window, false)
        binding.lifecycleOwner = this
        binding.setViewModel(pharmacyLocatorSearchViewModel)
        pharmacyLocatorSearchAdapter = PharmacySearchAdapter(pharmacyLocatorSearchViewModel)
        // With no item animator, resubmitted lists redraw without change animations.
        binding.searchResultsList.apply {
            layoutManager = LinearLayoutManager(this@PharmacyLocatorSearchActivity)
            itemAnimator = null
            adapter = pharmacyLocatorSearchAdapter
        }
    }

    private fun requestLocationPermission() {
        // Request code 102 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            102
        )
    }

    private fun launchLocationPermissionSettings() {
        // The answer comes back to onActivityResult under 2002.
        startActivityForResult(IntentFactory.buildIntentForLocationPermission(packageName), 2002)
    }

    private fun openLocationSettings() {
        // The answer comes back to onActivityResult under 2001.
        startActivityForResult(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2001)
    }

    /**
     * Only the first matching branch runs. Usable location finishes with a GEO request. Disabled
     * services show the settings dialog. A missing permission prompts or opens app settings. If no
     * branch matches, nothing happens.
     */
    private fun resolveLocationSearch(popUpTitle: String, popUpContent: String, positiveButtonText: String, negativeButtonText: String) {
        when {
            locationProvider.canUseLocation() -> {
                with(intent) {
                    putExtra("Key_Location", LocationType.GEO)
                    putExtra("searchAddress", true)
                }
                finishWithResult(intent, Activity.RESULT_OK)
            }
            // The arguments follow the dialog's parameter order, which takes the negative text
            // before the positive.
            locationProvider.isLocationServicesDisabled() -> showLocationSettingsDialog(popUpTitle, popUpContent, negativeButtonText, positiveButtonText)
            !locationProvider.hasForegroundLocationPermission() -> {
                // If shouldShowLocationPermissions is true, the runtime prompt is requested under
                // 102; otherwise the permission settings screen is opened under 2002.
                if (locationProvider.shouldShowLocationPermissions()) {
                    pharmacyLocatorSearchViewModel.recordShowAppPermissionDialog()
                    requestLocationPermission()
                } else {
                    launchLocationPermissionSettings()
                }
            }
        }
    }

    private fun showLocationSettingsDialog(
        popUpTitle: String,
        popUpContent: String,
        negativeButtonText: String,
        positiveButtonText: String
    ) {
        pharmacyLocatorSearchViewModel.recordLocationDialog()
        DialogUtils.createAlertDialog(
            this,
            popUpTitle,
            popUpContent,
            positiveButtonText,
            negativeButtonText,
            null,
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    // The positive button opens system location settings, answered under 2001; the
                    // negative button only dismisses the dialog.
                    DialogInterface.BUTTON_POSITIVE -> {
                        pharmacyLocatorSearchViewModel.recordLocationDialogSettingsClick()
                        openLocationSettings()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                }
            },
            null
        ).show()
    }

    private fun finishWithResult(intent: Intent, resultCode: Int) {
        // The result is set before finish so the caller receives both the code and the intent.
        setResult(resultCode, intent)
        finish()
    }

    /**
     * With no extras at all, no detail screen is launched. Missing values default to false and
     * empty strings. searchOnly is read from "prescriptionOrderFlow", not "searchOnly", and the
     * result returns under 2004.
     */
    private fun navigateToPharmacyDetails(department: Department) {
        intent.extras?.let {
            val searchOnly = it.getBoolean("prescriptionOrderFlow", false)
            val disclaimerText = it.getString("disclaimerText", "")
            val pickupPharmacyButtonText = it.getString("pickup_pharmacy_button_text", "")
            val launchPharmacyDetails = InsuranceDestination.LaunchNewPharmacyDetail(department, disclaimerText, searchOnly,
                pickupPharmacyButtonText)
            navigator.performNavigation(this, launchPharmacyDetails, 2004)
       }
    }

    /**
     * Example: in the prescription order flow with RESULT_OK, the detail screen's data goes back
     * with searchAddress false and this screen finishes. If data is null it still finishes, but no
     * new result is set here.
     */
    private fun handleDefaultPharmacyResult(data: Intent?, resultCode: Int) {
        val searchOnly = intent.extras?.getBoolean("prescriptionOrderFlow", false) ?: false
        if (resultCode == Activity.RESULT_OK && searchOnly) {
            data?.run {
                this.putExtra("searchAddress", false)
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        }
        // This is copied onto the launch intent in every case, even after finish, and is null when
        // no data came back.
        val defaultSelected = data?.getBooleanExtra("defaultPharmacy", false)
        intent.putExtra("defaultPharmacy", defaultSelected)
    }

    private fun setupEditTextActionHandler() {
        this.binding.searchEditText.setActionHandler(object : IKPEditTextActionHandler {

            override fun performRightButtonAction(): Any {
                // The right button clears the text only when the field isn't flipped; every action
                // returns an empty string.
                if (!binding.searchEditText.isFlipped) binding.searchEditText.text?.clear()
                return ""
            }

            override fun performNormalAction(motionEvent: MotionEvent?): Any {
                return ""
            }

            override fun performLeftButtonAction(): Any {
                return ""
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            102 -> {
                // Only the first result is checked, which belongs to ACCESS_FINE_LOCATION, the
                // first permission requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pharmacyLocatorSearchViewModel.onUseCurrentLocationAction()
                    pharmacyLocatorSearchViewModel.recordAllowGeoSearchClick()
                } else {
                    pharmacyLocatorSearchViewModel.recordDoNotAllowGeoSearchClick()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            2001 -> {
                // Coming back from location settings retries the search only if services are now
                // on.
                if (!locationProvider.isLocationServicesDisabled()) {
                    pharmacyLocatorSearchViewModel.onUseCurrentLocationAction()
                }
            }
            2002 -> {
                // The permission is read again because the settings screen reports nothing about a
                // grant.
                if (locationProvider.hasForegroundLocationPermission()) {
                    pharmacyLocatorSearchViewModel.onUseCurrentLocationAction()
                    pharmacyLocatorSearchViewModel.recordAllowGeoSearchClick()
                } else {
                    pharmacyLocatorSearchViewModel.recordDoNotAllowGeoSearchClick()
                }
            }
            2004 -> {
                handleDefaultPharmacyResult(data, resultCode)
            }
        }
    }

    companion object: NavigationLauncher<InsuranceDestination.LaunchPharmacySearch> {
        override fun navigate(context: FragmentActivity, key: InsuranceDestination.LaunchPharmacySearch, requestCode: Int?) {
            val intent = Intent(context, PharmacyLocatorSearchActivity::class.java).apply {
                // The pickup text is added only when it isn't null, so navigateToPharmacyDetails
                // falls back to an empty string.
                key.pickupPharmacyButtonText?.let { putExtra("pickup_pharmacy_button_text", it) }
                putExtra("searchOnly", key.searchOnly)
                putExtra("prescriptionOrderFlow", key.prescriptionOrderFlow)
                // Here "searchAddress" holds the search text as a String, read in onCreate;
                // results reuse the same key as a boolean.
                putExtra("searchAddress", key.searchText)
                // Assigning flags replaces any others. If an instance is already in the task, the
                // activities above it are cleared.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("disclaimerText", key.spduTimeDisclaimerText)
            }
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
