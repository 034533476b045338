/*
 * Holds the trailing show-more row, whose flag the list builder sets only when more departments
 * exist than are currently listed.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.itemstate

import org.kp.m.locator.pharmacylocator.pharmacylist.view.PharmacyLocatorListSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class LocatorShowMoreItemState(
    val shouldShowMoreButton: Boolean,
    val showMoreButtonText: String?
) : ViewTypeItem {
    override val viewType: PharmacyLocatorListSectionType = PharmacyLocatorListSectionType.SHOW_MORE_BUTTON
}
