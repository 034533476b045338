/*
 * Gson model for the upload reply's data, holding the message's attachment list and its id; both
 * stay null when missing from the JSON.
 */
package org.kp.m.messages.composeepicmessage.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.messages.repository.remote.responsemodels.AttachmentsItem

data class AttachmentData(
    @SerializedName("attachments")
    val attachments: List<AttachmentsItem>? = null,
    @SerializedName("messageId")
    val messageId: String? = null
)
