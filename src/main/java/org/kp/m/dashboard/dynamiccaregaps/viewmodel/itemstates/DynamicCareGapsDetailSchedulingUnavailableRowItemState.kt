/*
 * A detail-list row with text on scheduling being unavailable, reporting the
 * SCHEDULING_UNAVAILABLE_ROW_STATE view type.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsDetailViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Unlike the plain detail row, type defaults to MESSAGE rather than NO_ACTION, and cardAction is
 * required.
 */
data class DynamicCareGapsDetailSchedulingUnavailableRowItemState(
    val schedulingUnavailableInfo: String?,
    val type: ButtonNavigationState = ButtonNavigationState.MESSAGE,
    val cardAction: DynamicCareGapsDetailCardActionsUIModel,
    override val viewType: DynamicCareGapsDetailViewType = DynamicCareGapsDetailViewType.SCHEDULING_UNAVAILABLE_ROW_STATE
) : ViewTypeItem
