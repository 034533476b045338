/*
 * Marks the footer row of the detail list.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsDetailViewType

/**
 * Its only field is the defaulted viewType, so all instances built with the default are equal.
 */
data class DynamicCareGapsDetailFooterItemState(
    override val viewType: DynamicCareGapsDetailViewType = DynamicCareGapsDetailViewType.FOOTER_STATE
) : ViewTypeItem
