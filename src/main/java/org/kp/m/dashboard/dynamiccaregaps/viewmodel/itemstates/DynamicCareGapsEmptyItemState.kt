/*
 * The empty state of the care gaps list, reporting the DYNAMIC_CARE_GAPS_EMPTY_STATE view type.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Header and subHeader default to empty strings, so both stay non-null even when not supplied.
 */
data class DynamicCareGapsEmptyItemState(
    val header: String = "",
    val subHeader: String = "",
    override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_EMPTY_STATE
) : ViewTypeItem
