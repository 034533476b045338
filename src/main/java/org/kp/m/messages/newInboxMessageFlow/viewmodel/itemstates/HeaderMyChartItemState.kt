/*
 * Item state for the inbox list's header row, carrying only a view type that defaults to
 * HEADER_ITEM.
 */
package org.kp.m.messages.newInboxMessageFlow.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.newInboxMessageFlow.view.viewholder.NewInboxMessageItemViewType

data class HeaderMyChartItemState(
    override val viewType: NewInboxMessageItemViewType = NewInboxMessageItemViewType.HEADER_ITEM
) : ViewTypeItem
