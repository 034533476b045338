/*
 * Holds the state of one attachment row as an immutable value. It implements ViewTypeItem, so a
 * list can choose the row layout from viewType, which defaults to ATTACHMENT_ITEM.
 */
package org.kp.m.messages.data.model

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composeepicmessage.repository.local.LocalAttachment
import org.kp.m.messages.createmessage.view.viewholder.AttachmentViewType

data class AttachmentDataItemState(
    val accessToken: String,
    val imageUrl: String,
    val attachmentId: String,
    val attachmentName: String? = null,
    val uri: String? = null,
    val isUploaded: Boolean = false,
    val size: String? = null,
    val attachmentType: String? = null,
    val localAttachment: LocalAttachment? = null,
    val messageId: String,
    val messageRelationshipId: String,
    override val viewType: AttachmentViewType = AttachmentViewType.ATTACHMENT_ITEM
) : ViewTypeItem
