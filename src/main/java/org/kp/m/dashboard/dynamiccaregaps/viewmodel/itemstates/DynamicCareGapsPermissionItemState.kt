package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType

/**
 * data class represents Permission view state
 */
data class DynamicCareGapsPermissionItemState(
        val description: String = "",
        val button: String = "",
        val enableButtonAccessLabel : String ="",
        val closeButtonAccessLabel : String ="",
        override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_PERMISSION
) : ViewTypeItem
