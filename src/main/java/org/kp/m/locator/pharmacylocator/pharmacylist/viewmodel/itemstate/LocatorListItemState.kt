/*
 * Holds the display-ready text and flags for one pharmacy row in the locator list, which
 * getPharmacyLocatorListSections fills from a FacilityDetails and the landing-page content.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.itemstate

import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locator.pharmacylocator.pharmacylist.view.PharmacyLocatorListSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class LocatorListItemState(
    val departmentName: String?,
    val facilityName: String?,
    val address: String?,
    val distance: String?,
    val isDistanceAvailable: Boolean,
    val stockDescription: String?,
    val defaultPharmacyBadgeText: String?,
    val isDefaultAddressBadgeVisible: Boolean,
    val pharmacyErrorStatusTextVisibility: Boolean,
    val pharmacyErrorStatusTextAda: String?,
    val pharmacyErrorStatusText: String?,
    val distanceADA: String?,
    val pharmacyData: FacilityDetails,
    val isTemporaryClose: Boolean,
    val temporaryCloseAda: String?,
    val temporaryCloseMsg: String?

) : ViewTypeItem {
    /**
     * The view type is fixed for the class, so every instance reports LOCATOR_LIST_ITEM.
     * pharmacyData keeps the source FacilityDetails alongside the formatted strings.
     */
    override val viewType: PharmacyLocatorListSectionType = PharmacyLocatorListSectionType.LOCATOR_LIST_ITEM
}
