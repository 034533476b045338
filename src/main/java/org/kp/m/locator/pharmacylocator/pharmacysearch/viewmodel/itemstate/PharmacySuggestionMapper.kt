/*
 * Turns the filtered facility list into suggestion rows for the search screen, with one
 * PharmacySearchItem per facility and closure text taken from the locator content.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locationsprovider.locator.business.LocationsHelper
import org.kp.m.locator.data.model.aem.LocatorContent

fun getPharmacySuggestionList(
    filterDepartmentList: List<FacilityDetails>,
    locatorContent: LocatorContent?
): List<ViewTypeItem> {
    // Only the first ten matches are offered as suggestions
    val suggestionRawList = filterDepartmentList.take(10)
    val suggestionList: MutableList<ViewTypeItem> =
        mutableListOf()
    for (facilityItem in suggestionRawList) {
        // A missing distance becomes 0.0, so the row still reads "0.0 mi", and isDistanceAvailable
        // below is false.
        val distance: Any = if (facilityItem.distance != null) {
            LocationsHelper.roundDown(facilityItem.distance.toFloat())
        } else 0.0
        // The address is addressLine, then a space and a newline, the trimmed city, a comma, the
        // state and the zip, e.g. "1 Main St \nSpringfield, IL 62701". A null locatorContent
        // leaves both closure strings null.
        suggestionList.add(
            PharmacySearchItem(
                facilityItem.departmentName,
                facilityItem.addressLine + " \n" + facilityItem.city.trim() + ", " + facilityItem.state + " " + facilityItem.zip,
                distance.toString() + " mi",
                facilityItem.distance != null,
                facilityItem.isPharmacyClosed,
                locatorContent?.searchScreen?.temporaryClosedAccessLabel,
                locatorContent?.searchScreen?.temporaryClosed,
                facilityItem
            )
        )
    }
    return suggestionList
}
