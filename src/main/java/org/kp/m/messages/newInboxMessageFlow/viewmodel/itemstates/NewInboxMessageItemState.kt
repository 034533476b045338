/*
 * Immutable data for one inbox message row, with display text and flags for new, seen and
 * attachment display. Unlike the header state, its view type is fixed at INBOX_ITEM and cannot be
 * passed in.
 */
package org.kp.m.messages.newInboxMessageFlow.viewmodel.itemstates

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.newInboxMessageFlow.view.viewholder.NewInboxMessageItemViewType

data class NewInboxMessageItemState(
    val index: Int,
    val senderName: String,
    val subject: String,
    val times: TextResource,
    val isNewMessage: Boolean,
    val isMessageSeen: Boolean,
    val isAttachmentVisible: Boolean
) : ViewTypeItem {
    override val viewType = NewInboxMessageItemViewType.INBOX_ITEM
}
