/*
 * Turns departments into the ordered recycler rows for the pharmacy locator: one
 * LocatorListItemState per department, then a LocatorFooterItemState, then a
 * LocatorShowMoreItemState. The badge, closure and ADA texts come from the landing content. The
 * show-more row compares the available count with the list size, so 30 available and 10 listed
 * shows the button.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.itemstate

import org.kp.m.commons.content.AemContentHelper
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.locationsprovider.locator.business.LocationsHelper
import org.kp.m.locator.data.model.aem.LocatorLandingAemContent
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Compose recycler view items as per order below
 * [LocatorListItemState], [LocatorFooterItemState] and [LocatorShowMoreItemState]
 */
fun getPharmacyLocatorListSections(
    departmentList: List<FacilityDetails>,
    availableDepartmentCount: Int,
    currentDepartmentId: Int,
    aemContentV2: LocatorLandingAemContent?
): MutableList<ViewTypeItem> {

    // When aemContentV2 is null nothing is added, so the result is an empty list with no footer or
    // show-more row.
    return mutableListOf<ViewTypeItem>().also { answer ->

            // 1. Create [LocatorListItemState] list
            aemContentV2?.let {

                // The distance is rounded down through LocationsHelper.roundDown. A department
                // with no distance falls back to 0.0, so its text reads "0.0 mi" while
                // isDistanceAvailable is false.
                departmentList.forEach { department ->
                // Rounded distance as text, or 0.0 when the department has no distance
                val distance = department.distance?.let { distanceValue -> LocationsHelper.roundDown(distanceValue.toFloat()).toString() } ?: 0.0
                // The arguments follow the constructor order. The stock description and error
                // texts are empty, the error flag is false, and the default badge shows only where
                // department.id equals currentDepartmentId.
                answer.add(
                    LocatorListItemState(
                        department.departmentName,
                        department.facilityName,
                        "${department.addressLine} \n${department.city.trim()}, ${department.state} ${department.zip}",
                        distance.toString() + " mi",
                        department.distance?.let {
                            true
                        } ?: false,
                        "",
                        aemContentV2.defaultPharmacyBadgeText,
                        currentDepartmentId == department.id,
                        false,
                        "",
                        "",
                        AemContentHelper.getAemFormatData(
                            aemContentV2.distanceADA,
                            listOf(distance.toString())
                        ),
                        department,
                        department.isPharmacyClosed,
                        aemContentV2.temporaryClosedAccessLabel,
                        aemContentV2.temporaryClosed
                    )
                )

            }

                // 2. Create [LocatorFooterItemState] list
                answer.add(LocatorFooterItemState(true))

                // 3. Create [LocatorShowMoreItemState] list
                answer.add(
                    LocatorShowMoreItemState(
                        shouldShowMoreButton = availableDepartmentCount > departmentList.size,
                        showMoreButtonText = aemContentV2.showMoreButtonText
                    )
                )
        }

    }
}
