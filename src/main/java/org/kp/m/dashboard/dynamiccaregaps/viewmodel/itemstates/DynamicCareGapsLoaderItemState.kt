package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType

/**
 * data class represents Loading view state
 */
data class DynamicCareGapsLoaderItemState(
        val label: String = "",
        override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_LOADING_STATE
) : ViewTypeItem
