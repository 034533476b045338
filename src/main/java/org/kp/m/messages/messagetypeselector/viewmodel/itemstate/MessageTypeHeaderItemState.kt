/*
 * Holds the title text for the header row of the message type list and tags it with the HEADER
 * view type.
 */
package org.kp.m.messages.messagetypeselector.viewmodel.itemstate

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.messagetypeselector.view.MessageTypeViewType

data class MessageTypeHeaderItemState(
    val messageTypeTitle: TextResource
) : ViewTypeItem {
    override val viewType: MessageTypeViewType = MessageTypeViewType.HEADER
}
