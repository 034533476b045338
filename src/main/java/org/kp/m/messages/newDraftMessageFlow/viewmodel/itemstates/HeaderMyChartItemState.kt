/*
 * List item with no data of its own; its only field defaults to HEADER_ITEM, so every
 * default-built instance is equal.
 */
package org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.newDraftMessageFlow.view.viewholder.NewDraftMessageItemViewType

data class HeaderMyChartItemState(
    override val viewType: NewDraftMessageItemViewType = NewDraftMessageItemViewType.HEADER_ITEM
) : ViewTypeItem
