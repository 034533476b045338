package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType

/**
 * data class represents Feedback view state
 */
data class DynamicCareGapsFeedbackItemState(
        val title: String = "",
        val button: String = "",
        val showProgress: Boolean = false,
        override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_FEEDBACK_STATE
) : ViewTypeItem
