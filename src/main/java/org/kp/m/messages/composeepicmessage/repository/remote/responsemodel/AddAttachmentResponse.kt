/*
 * Gson model for the attachment upload reply; its "data" object stays null when absent.
 */
package org.kp.m.messages.composeepicmessage.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AddAttachmentResponse(
    @SerializedName("data")
    val attachmentData: AttachmentData? = null
)
