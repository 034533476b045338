/*
 * Describes the header row of the detail list, holding only its title.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsDetailViewType

/**
 * The title may be null, and viewType defaults to HEADER_STATE.
 */
data class DynamicCareGapsDetailHeaderItemState(
    val title: String?,
    override val viewType: DynamicCareGapsDetailViewType = DynamicCareGapsDetailViewType.HEADER_STATE
) : ViewTypeItem
