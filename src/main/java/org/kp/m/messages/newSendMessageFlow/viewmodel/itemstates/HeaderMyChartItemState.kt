/*
 * A list row for the MyChart header that carries no data beyond its view type.
 */
package org.kp.m.messages.newSendMessageFlow.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.newSendMessageFlow.view.viewholder.NewSendMessageItemViewType

/**
 * The default value lets callers build it with no arguments.
 */
data class HeaderMyChartItemState(
    override val viewType: NewSendMessageItemViewType = NewSendMessageItemViewType.HEADER_ITEM
) : ViewTypeItem
