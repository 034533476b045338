package org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.WaitTimeDetailViewType

/**
 * Model for each wait list row holding.
 *
 * @property title: String to holds title
 * @property subTitle: String it holds subtitle
 * @property type: ButtonNavigationState wait time detail row item type
 * @property viewType: WaitTimeDetailViewType is the view type of the row
 */
data class WaitTimeDetailRowItemState(
    val title: String?,
    val subTitle: String?,
    val type: ButtonNavigationState = ButtonNavigationState.NO_ACTION,
    override val viewType: WaitTimeDetailViewType = WaitTimeDetailViewType.WAIT_TIME_TYPE
) : ViewTypeItem
