/*
 * One-off actions the pharmacy list view model sends to its screen: navigation, list reload or
 * refresh, and a closed-pharmacy error dialog.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.facility.FacilityDetails

sealed class PharmacyLocatorListEvent : ViewModelMarker {

    data class LaunchPharmacyLocatorDetailScreen(val department: FacilityDetails) : PharmacyLocatorListEvent()

    /**
     * Both values are nullable, so the search screen can be opened without a list or an address.
     */
    data class LaunchPharmacyLocatorSearchScreen(
        val filteredDepartmentList: List<FacilityDetails>?,
        val address: String?
    ) : PharmacyLocatorListEvent()

    object BackNavigationEvent : PharmacyLocatorListEvent()

    object ReloadPharmacyListEvent : PharmacyLocatorListEvent()

    object RefreshPharmacyListEvent : PharmacyLocatorListEvent()

    data class ShowClosePharmacyErrorDialog(val message: String) : PharmacyLocatorListEvent()
}
