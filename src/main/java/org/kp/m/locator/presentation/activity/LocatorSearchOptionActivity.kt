/*
 * Runs the locator's search screen through SearchViewPresenterImpl, which is built with the
 * location provider and a location cursor provider and calls back through the SearchView2 methods
 * here. Typed text asks the presenter for suggestions. Picking a suggestion or submitting the
 * search returns an ADDRESS result. The current-location button asks the presenter, which may
 * request the permission, open settings, or call enableCurrentLocationOption to return GEO. Each
 * result is written onto the intent that started this screen, so the caller also gets back the
 * extras it sent.
 */
package org.kp.m.locator.presentation.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.FusedLocationTracker
import org.kp.m.commons.util.LocationProvider
import org.kp.m.locator.R
import org.kp.m.locator.alllocations.usecase.model.FacilitySearchOptions
import org.kp.m.locator.data.model.LocationType
import org.kp.m.locator.data.provider.LocationCursorProvider
import org.kp.m.locator.databinding.ActivityLocationSearchOptionBinding
import org.kp.m.locator.presentation.adapter.SuggestionAdapter
import org.kp.m.locator.presentation.presenter.SearchView2
import org.kp.m.locator.presentation.presenter.SearchViewPresenterImpl
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The facility locator's search screen (LocatorIntentFactory.buildIntentForLocatorSearchOption): the
 * member types a place or picks a suggested facility, or asks for the current location. It answers the
 * locator screen with Key_Location (ADDRESS with Key_Address, or GEO), as LocatorActivity.handleLocationResult reads.
 */
class LocatorSearchOptionActivity : LocatorBaseActivity(), SearchView2, ViewBindingInflater {

    @Inject
    lateinit var logger: KaiserDeviceLog

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: ActivityLocationSearchOptionBinding
    private lateinit var presenter: SearchViewPresenterImpl
    private lateinit var locationProvider: LocationProvider
    /**
     * Tapping a suggestion returns its search string as the address, and the callback's second
     * argument is not used.
     */
    private val suggestionAdapter = SuggestionAdapter(listOf()) { searchString, _ -> returnAddress(searchString) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // logger is lateinit and is read when the location provider is created, so injection has
        // to come first.
        getLocatorComponent().inject(this)
        super.onCreate(savedInstanceState)
        // binding is assigned only in setupBinding, so that call has to have run before the list
        // set-up below reads binding.
        setContentView(R.layout.activity_location_search_option)
        supportActionBar?.hide()
        locationProvider = FusedLocationTracker.create(this, logger)
        presenter = SearchViewPresenterImpl(this, locationProvider, LocationCursorProvider.create(applicationContext))
        binding.suggestionList.layoutManager = LinearLayoutManager(this)
        binding.suggestionList.adapter = suggestionAdapter
        presenter.onCreateView()
        // Prefills the field with the address the caller passed in, or with an empty string when
        // there is none.
        setSearchView(intent.getStringExtra("Key_Address") ?: "")
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.useCurrentLocation.setOnClickListener { presenter.canUseDeviceCurrentLocation() }
        // Returns only for the search action with non-blank text, and the text is trimmed, so "
        // Oakland " comes back as "Oakland". Returning false for any other action leaves it to the
        // default handling.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            val text = binding.searchEditText.text.toString().trim()
            if (actionId == EditorInfo.IME_ACTION_SEARCH && text.isNotEmpty()) {
                returnAddress(text)
                true
            } else {
                false
            }
        }
        // The watcher is added after the prefill, so setSearchView's initial text does not start a
        // query. Every later change, including clearing the field, asks the presenter for
        // suggestions.
        binding.searchEditText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: android.text.Editable?) {
                presenter.doQueryForSuggestions(s.toString())
            }
        })
    }

    override fun setupBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) {
        binding = ActivityLocationSearchOptionBinding.inflate(inflater, parent, attachToParent)
    }

    private fun returnAddress(address: String) {
        // Key_Address overwrites the address the caller sent in, and the rest of the starting
        // intent's extras go back with the result.
        intent.putExtra("Key_Location", LocationType.ADDRESS)
        intent.putExtra("Key_Address", address)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onQuerySuggestionResult(suggestions: List<FacilitySearchOptions>) {
        suggestionAdapter.setData(suggestions)
        // The list is hidden whenever the presenter reports no suggestions.
        binding.suggestionList.visibility = if (suggestions.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun enableLocationServices() {
        // On return, onActivityResult retries the current location only if location services are
        // now on.
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2001)
    }

    override fun displayLocationPermissions() {
        requestLocationPermission()
    }

    override fun displayLocationPermissionSettings() {
        startActivityForResult(IntentFactory.buildIntentForLocationPermission(packageName), 2002)
    }

    /**
     * No new Key_Address is added here, so any Key_Address the caller sent stays on the returned
     * intent next to GEO.
     */
    override fun enableCurrentLocationOption() {
        intent.putExtra("Key_Location", LocationType.GEO)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setSearchView(hint: String) {
        binding.searchEditText.setText(hint)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a granted result for request 102 retries. A denial or an empty result leaves the
        // screen as it is.
        if (requestCode == 102 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.canUseDeviceCurrentLocation()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored. Settings screens do not reliably return one, so the actual
        // state of services (2001) or of the permission (2002) decides whether to retry.
        if ((requestCode == 2001 && !locationProvider.isLocationServicesDisabled()) ||
            (requestCode == 2002 && locationProvider.hasForegroundLocationPermission())
        ) {
            presenter.canUseDeviceCurrentLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only after the activity's own teardown has run.
        presenter.onDestroy()
    }
}
