/*
 * An Android screen where the user picks a search option from an auto-suggestion list, and the
 * pick goes back to the screen that launched it as an activity result. onCreate injects
 * dependencies and inflates the layout. It then connects the list adapter and view model, observes
 * view state and one-shot events, and passes the launch bundle's extras to the view model. View
 * state sets the action bar title and the list contents. Events either finish the screen with a
 * result or start location permission prompts, snackbars and settings screens, and the request
 * codes from those are passed back to the view model.
 */
package org.kp.m.finddoctor.searchoption.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.kp.m.commons.IntentFactory
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.SearchOptionBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.model.SearchOption
import org.kp.m.finddoctor.presentation.adapter.searchOption.SearchOptionAdapter
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionEvent
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewState
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.widget.SNACK_BAR_TIME_IN_MILLIS
import org.kp.m.widget.showSnackbar

internal class SearchOptionActivity : AppBaseCompatActivity() {
    /**
     * Set by findDoctorComponent.inject; the lazy viewModel reads it on first access, so it must
     * be injected before viewModel is touched.
     */
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var binding: SearchOptionBinding
    private lateinit var autoSuggestionAdapter: SearchOptionAdapter
    private val viewModel: SearchOptionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SearchOptionViewModel::class.java)
    }

    val findDoctorComponent: FindDoctorComponent by lazy {
        FindDoctorComponent.builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any use of viewModel, so the factory is
        // already set when the lazy delegate needs it.
        findDoctorComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.find_doctor_search_for_activity)
        // The adapter is created here, before observers are registered, because updateView submits
        // lists to this lateinit adapter.
        setUpAdapterAndBinding()
        observeViewModel()
        readIntentData()
    }

    private fun setUpAdapterAndBinding() {
        autoSuggestionAdapter = SearchOptionAdapter(viewModel)
        binding.resultsList.adapter = autoSuggestionAdapter
        binding.resultsList.setHasFixedSize(true)
        binding.resultsList.layoutManager = LinearLayoutManager(this)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // The view model gets the trimmed query text, and super still handles the home item
            // afterwards.
            viewModel.onActionBarBackPressed(binding.searchEditText.text.toString().trim())
        }
        return super.onOptionsItemSelected(menuItem)
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this, { updateView(it) })

        viewModel.viewEvents.observe(this, { singleEvent ->
            val event = singleEvent.contentIfNotHandled
            // When the event content is null, nothing happens for that emission.
            event?.let {
                when (it) {
                    is SearchOptionEvent.NavigateToSearchScreen ->
                        returnSearchOptionResult(it.searchOption, it.fieldType)
                    is SearchOptionEvent.SetAccessibilityTextForSuggestionInput -> {
                        binding.countText.announceForAccessibility(
                            getString(it.accessibilityText)
                        )
                    }
                    is SearchOptionEvent.NavigateToAppSettings -> enableLocationServices()
                    is SearchOptionEvent.ShowAllowGeoSearch -> requestLocationsPermission()
                    is SearchOptionEvent.ShowLocationSnackbar -> displayLocationPermissionSettings()
                }.exhaustive
            }
        })
    }

    private fun updateView(viewState: SearchOptionViewState) {
        // Both fields are nullable, and a null value leaves the current title or list as it is.
        viewState.screenTitle?.let { title -> supportActionBar?.title = getString(title) }

        viewState.autoSuggestionFilteredList?.let { autoSuggestionAdapter.submitList(it) }
    }

    private fun readIntentData() {
        // Without this bundle extra the view model never receives launch data. Inside it, a
        // missing int defaults to 0, a missing boolean to false, and missing strings or list to
        // null.
        intent.getBundleExtra("SearchDoctorActivity.AUTO_SUGGEST_LOCATION_LIST_BUNDLE")?.let { autoSuggestBundle ->
            val autoSuggestList = autoSuggestBundle
                .getParcelableArrayList<SearchOption>("SearchDoctorActivity.AUTO_SUGGEST_LOCATION_LIST")?.toList()
            val autoSuggestType = autoSuggestBundle.getInt("SearchDoctorActivity.AUTO_SUGGEST_TYPE")
            val zipCodeSelected = autoSuggestBundle.getBoolean("SearchDoctorActivity.ZIP_CODE_SELECTED")
            val regionCodeSelected = autoSuggestBundle.getString("SearchDoctorActivity.REGION_CODE_SELECTED")
            val searchTerms = autoSuggestBundle.getString("SearchDoctorActivity.SEARCH_TERMS_EXISTING")
            val locationSearchText = autoSuggestBundle.getString("SearchDoctorActivity.LOCATION_SEARCH_EXISTING")
            viewModel.processIntentData(
                autoSuggestList, autoSuggestType, zipCodeSelected,
                regionCodeSelected, searchTerms, locationSearchText
            )
        }
    }

    private fun returnSearchOptionResult(autoCompleteDetails: SearchOption?, fieldType: Int?) {
        // The result is sent in the launching intent itself, so any extras it arrived with go back
        // to the caller together with the new ones.
        val intent = intent
        intent.putExtra("SearchDoctorActivity.AUTO_SUGGEST_TYPE", fieldType)
        // A null option sends no option extra; it sets the empty-details flag to true instead.
        autoCompleteDetails?.run {
            intent.putExtra("FindDoctorConstants.BUNDLE_EXTRA_FIND_DOCTOR_AUTO_COMPLETE", this)
        } ?: run {
            intent.putExtra("SearchDoctorActivity.IS_AUTO_COMPLETE_DETAILS_EMPTY", true)
        }
        // Result code expected by the calling search screen
        setResult(230, intent)
        // The keyboard is hidden from the focused view, if one exists, before the screen closes.
        currentFocus?.let {
            it.hideKeyBoard(this)
        }
        finish()
    }

    fun requestLocationsPermission() {
        // Fine and coarse location are requested together under request code 1, the same code that
        // onLocationServicesClicked uses. The view model therefore gets 1 from either path.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            1
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The view model is told if at least one of the two permissions was granted. If both are
        // denied, nothing is forwarded.
        if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            viewModel.onLocationPermissionRequest(requestCode)
        }
    }

    fun displayLocationPermissionSettings() {
        binding.containerLayout.showSnackbar(
            getString(R.string.find_doctor_allow_app_permission),
            getString(R.string.find_doctor_gps_diabled_button_negative), SNACK_BAR_TIME_IN_MILLIS
        ) { onLocationPermissionClicked() }
    }

    private fun onLocationPermissionClicked() {
        viewModel.recordAppLocationClickedEvent()
        // Opens the app's permission settings with request code 1222, which onActivityResult
        // passes on to the view model.
        startActivityForResult(
            IntentFactory.buildIntentForLocationPermission(packageName),
            1222
        )
    }

    fun enableLocationServices() {
        binding.containerLayout.showSnackbar(
            getString(R.string.find_doctor_gps_disabled_dialog_body),
            getString(R.string.find_doctor_gps_diabled_button_negative),
            SNACK_BAR_TIME_IN_MILLIS
        ) { onLocationServicesClicked() }
    }

    private fun onLocationServicesClicked() {
        viewModel.recordDeviceLocationSettingsClickedEvent()
        startActivityForResult(
            IntentFactory.buildIntentForLocationServices(),
            1
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every returning activity result is forwarded by request code alone; resultCode and data
        // are ignored. For example, returning from location services gives 1 and returning from
        // app settings gives 1222.
        viewModel.onLocationPermissionRequest(requestCode)
    }

    /**
     * Back closes the screen without calling setResult, so the caller receives no option and none
     * of the extras set in returnSearchOptionResult.
     */
    override fun onBackPressed() {
        currentFocus?.let {
            it.hideKeyBoard(this)
        }
        finish()
    }

    companion object
}
