/*
 * Holds a care-gaps list header whose top margin depends on whether the permission UI is enabled.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.mobile.core.R
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType

data class DynamicCareGapsActionHeaderItemState(
    val header: String?,
    val isPermissionUIEnabled: Boolean = false,
    override val viewType: DynamicCareGapsListViewType = DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_ACTION_HEADER
) : ViewTypeItem {

    /**
     * Returns a dimension resource id, not a pixel value: l spacing when the permission UI is
     * enabled, otherwise xl.
     */
    fun getMarginTop() =
        if (isPermissionUIEnabled) R.dimen.l_vertical_spacing else R.dimen.xl_vertical_spacing
}
