/*
 * Describes one facility-type checkbox row for the locator filters: label, checked state, divider
 * flag and a fixed FACILITY_TYPE_FILTER view type.
 */
package org.kp.m.locator.alllocations.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.alllocations.view.LocatorFilterType

data class FacilityTypeFilterItemState(
    val facilityType: String,
    val checkboxState: Boolean,
    val showDivider: Boolean
) : ViewTypeItem {
    override val viewType: LocatorFilterType
        get() = LocatorFilterType.FACILITY_TYPE_FILTER
}
