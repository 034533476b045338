/*
 * Holds the nullable sub-header text of a care-gaps list row; the view type defaults to the action
 * sub-header type.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType

data class DynamicCareGapsActionSubHeaderItemState(
    val subHeader: String?,
    override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_ACTION_SUB_HEADER
) : ViewTypeItem
