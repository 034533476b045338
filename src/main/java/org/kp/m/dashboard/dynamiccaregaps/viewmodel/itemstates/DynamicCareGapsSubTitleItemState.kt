/*
 * Carries one subtitle row for the care gaps list, shown with the DYNAMIC_CARE_GAPS_SUB_TITLE view
 * type by default.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType

/**
 * An omitted subtitle is empty text, never null.
 */
data class DynamicCareGapsSubTitleItemState(
        val subtitle: String = "",
        override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_SUB_TITLE
) : ViewTypeItem
