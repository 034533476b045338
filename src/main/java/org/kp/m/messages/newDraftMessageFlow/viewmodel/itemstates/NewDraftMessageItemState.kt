/*
 * Row model for one draft message: display texts as TextResource values, attachment and subject
 * visibility flags, and nullable message and parent ids.
 */
package org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.newDraftMessageFlow.view.viewholder.NewDraftMessageItemViewType

data class NewDraftMessageItemState(
    val index: Int,
    val name: TextResource,
    val subject: TextResource,
    val times: TextResource,
    val isAttachmentVisible: Boolean,
    val messageId: Int?,
    val parentMessageId: Int?,
    val isShowSubject: Boolean,
    val relationshipId: String?,
    val messageType: String,
    val systemId: String?
) : ViewTypeItem {
    /**
     * As a body property the view type is always DRAFT_ITEM, and equality depends only on
     * constructor fields such as index and messageId.
     */
    override val viewType: NewDraftMessageItemViewType = NewDraftMessageItemViewType.DRAFT_ITEM
}
