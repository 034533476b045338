package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType

/**
 * data class represents feature Header view state
 */
data class DynamicCareGapsFeatureHeaderItemState(
        val title: String?,
        val description: String?,
        override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_FEATURE_HEADER) : ViewTypeItem
