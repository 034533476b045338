/*
 * One row of the care gaps detail list, reporting the ROW_STATE view type through ViewTypeItem
 * unless a caller passes another.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsDetailViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * The type field starts at NO_ACTION, while cardAction has no default and must always be given.
 */
data class DynamicCareGapsDetailRowItemState(
    val title: String?,
    val name: String?,
    val type: ButtonNavigationState = ButtonNavigationState.NO_ACTION,
    val cardAction: DynamicCareGapsDetailCardActionsUIModel,
    override val viewType: DynamicCareGapsDetailViewType = DynamicCareGapsDetailViewType.ROW_STATE
) : ViewTypeItem
