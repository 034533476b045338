/*
 * One sent-message row in the list, holding its position index, recipient, subject, time text and
 * attachment-icon flag.
 */
package org.kp.m.messages.newSendMessageFlow.viewmodel.itemstates

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.newSendMessageFlow.view.viewholder.NewSendMessageItemViewType

data class NewSendMessageItemState(
    val index: Int,
    val receiverName: String,
    val subject: String,
    val times: TextResource,
    val isAttachmentVisible: Boolean
) : ViewTypeItem {
    /**
     * The getter is fixed, so every instance maps to the sent-item row type.
     */
    override val viewType: NewSendMessageItemViewType
        get() = NewSendMessageItemViewType.SENT_ITEM
}
