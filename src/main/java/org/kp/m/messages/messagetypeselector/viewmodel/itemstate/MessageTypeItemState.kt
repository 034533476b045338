/*
 * Holds the display data for one selectable message type row, tagged MESSAGE_TYPE: an optional
 * image and next icon, the texts, and the string value that identifies the type.
 */
package org.kp.m.messages.messagetypeselector.viewmodel.itemstate

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.messagetypeselector.view.MessageTypeViewType

data class MessageTypeItemState(
    val messageTypeImage: Int?,
    val messageTypeName: TextResource,
    val messageTypeDescription: TextResource,
    val nextIcon: Int?,
    val contentDescription: TextResource,
    val messageTypeValue: String
) : ViewTypeItem {
    override val viewType: MessageTypeViewType = MessageTypeViewType.MESSAGE_TYPE
}
