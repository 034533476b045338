/*
 * One-shot requests that PharmacySearchViewModel sends to its screen inside SingleEvent: go back,
 * open a pharmacy's details, return with the search text and filtered pharmacies, or ask to use
 * the current location.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.facility.FacilityDetails

sealed class PharmacySearchEvent : ViewModelMarker {
    object NavigateBack : PharmacySearchEvent()

    data class LaunchPharmacyLocatorDetailScreen(val department: FacilityDetails) : PharmacySearchEvent()
    data class NavigateToPreviousScreen(
        val searchText: String,
        val filterDepartmentList: List<FacilityDetails>
    ) : PharmacySearchEvent()

    data class UseCurrentLocation(
        val popUpTitle: String,
        val popUpContent: String,
        val positiveButtonText: String,
        val negativeButtonText: String
    ) : PharmacySearchEvent()
}
