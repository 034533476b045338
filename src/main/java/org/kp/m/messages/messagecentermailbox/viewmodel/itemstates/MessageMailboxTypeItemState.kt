/*
 * Describes one mailbox row for a view-type list: label and description text, visibility flags for
 * the new-feature badge, message count and bottom divider, and an inbox count that defaults to
 * zero.
 */
package org.kp.m.messages.messagecentermailbox.viewmodel.itemstates

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.messagecentermailbox.view.MessageMailboxTypeViewType

data class MessageMailboxTypeItemState(
    val mailboxTypeName: TextResource,
    val mailboxTypeDescription: TextResource,
    val isNewFeatureVisible: Boolean,
    val isMessageCountVisible: Boolean,
    val isBottomDividerVisible: Boolean,
    val inBoxCount: Int = 0
) : ViewTypeItem {
    override val viewType: MessageMailboxTypeViewType = MessageMailboxTypeViewType.MESSAGE_MAILBOX_TYPE
}
