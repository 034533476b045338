/*
 * Holds the wait-time card of the care-gaps list: its title, live button title, navigation
 * accessibility label and an optional wait-time model.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel

/**
 * Only the model may be null; the three strings are required.
 */
data class DynamicCareGapsWaitTimeItemState(
    val title: String,
    val liveButtonTitle: String,
    val navigateButtonAccessLabel: String,
    val waitTimeCardActions: WaitTimeModel?,
    override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_WAIT_TIME
) : ViewTypeItem
