/*
 * Caches the combined city and facility results from LocatorDbHandler for the last queried term
 * and posts suggestions through LiveData; callers register with bindSuggestionData, then call
 * queryForSuggestionList as the term changes.
 */
package org.kp.m.locator.presentation.controller

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import org.kp.m.locator.alllocations.usecase.model.FacilitySearchOptions
import org.kp.m.locator.data.provider.LocatorDbHandler
import java.util.ArrayList
import java.util.Collections

class LocatorSearchController(private val dbHandler: LocatorDbHandler) {

    private var liveData = MutableLiveData<List<FacilitySearchOptions>>()
    fun bindSuggestionData(lifecycleOwner: LifecycleOwner, action: (List<FacilitySearchOptions>) -> Unit) {
        liveData.observe(lifecycleOwner, { list ->
            action.invoke(list)
        })
    }

    private var cities: List<FacilitySearchOptions> = listOf()
    private var facilities: List<FacilitySearchOptions> = listOf()
    private var locations = Collections.synchronizedList(ArrayList<FacilitySearchOptions>())
    private var lastSearchTerm = ""

    fun queryForSuggestionList(searchTerm: String) {
        // A longer search term that extends the previous one is filtered locally instead of querying again
        if (lastSearchTerm.isNotEmpty() && searchTerm.startsWith(lastSearchTerm)) {
            val localLocationList = locations.filter {
                when (it.facilityId) {
                    // Entries with facilityId 0 must start with the term; all other entries match
                    // it anywhere, ignoring case.
                    0 -> it.facilitySearchName?.startsWith(searchTerm, true) == true
                    else -> it.facilitySearchName?.contains(searchTerm, true) == true
                }
            }
            liveData.postValue(localLocationList)
        } else {
            lastSearchTerm = searchTerm
            cities = dbHandler.getAllCitiesStartingWith(searchTerm)
            facilities = dbHandler.getAllFacilityNameStartingWith(searchTerm)
            locations.clear()
            locations.addAll(cities)
            locations.addAll(facilities)
            // A copy is posted so that the later clearing and refilling of locations does not
            // change the list observers hold.
            liveData.postValue(ArrayList(locations))
        }
    }
}
