/*
 * Backs a location search screen: it picks which current-location prompt the view shows, runs
 * suggestion queries on the IO dispatcher through a LocatorSearchController, and fills the search
 * box. doQueryForSuggestions does not return query results. They reach the view only through the
 * callback bound in onCreateView, so onCreateView must run first. Calls to the view go through the
 * nullable view field.
 */
package org.kp.m.locator.presentation.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kp.m.commons.util.LocationProvider
import org.kp.m.locator.data.provider.LocatorDbHandler
import org.kp.m.locator.presentation.controller.LocatorSearchController

class SearchViewPresenterImpl(

    var view: SearchView2?,
    private val locationProvider: LocationProvider,
    private val dbHandler: LocatorDbHandler

) : SearchViewPresenter {

    private var searchJob: Job? = null

    private val controller = LocatorSearchController(dbHandler)


    override fun canUseDeviceCurrentLocation() {
        view?.let { view ->
            when {
                locationProvider.canUseLocation() -> {
                    view.enableCurrentLocationOption()
                }
                locationProvider.isLocationServicesDisabled() -> {
                    view.enableLocationServices()
                }
                locationProvider.hasForegroundLocationPermission().not() -> {
                    if (locationProvider.shouldShowLocationPermissions()) {
                        view.displayLocationPermissions()
                    } else {
                        view.displayLocationPermissionSettings()
                    }
                }
            }
        }
    }


    override fun doQueryForSuggestions(searchTerm: String) {
        // Cancelling the earlier job means typing "ca" and then "cal" asks the "ca" query to stop,
        // so the latest term is the one left to report.
        searchJob?.cancel()
        searchJob = CoroutineScope(Dispatchers.IO).launch {
            controller.queryForSuggestionList(searchTerm)
        }
    }

    override fun initSearchView(searchText: String?, pattern: String) {
        var text = searchText
        // A text containing the pattern is cleared, e.g. "near x" with pattern "x" shows an empty
        // box. Null also ends up as an empty box.
        if (text?.contains(pattern) == true) {
            text = ""
        }

        text?.let { view?.setSearchView(it) } ?: view?.setSearchView("")
    }

    override fun onCreateView() {
        view?.let {
            controller.bindSuggestionData(it.getLifecycleOwner()) { querySuggestionResult ->
                it.onQuerySuggestionResult(querySuggestionResult)
            }
        }
    }

    override fun onDestroy() {
        view = null
    }
}
