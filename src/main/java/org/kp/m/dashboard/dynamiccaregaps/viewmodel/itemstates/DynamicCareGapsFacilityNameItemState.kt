/*
 * A list item holding the facility name for the care gaps list, reporting the
 * DYNAMIC_CARE_GAPS_FACILITY view type.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * facilityName is nullable and has no default, so callers must pass it, possibly as null.
 */
data class DynamicCareGapsFacilityNameItemState(
    val facilityName: String?,
    override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_FACILITY
) : ViewTypeItem
