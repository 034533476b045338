/*
 * Gson model of mailbox limits and flags. Every parameter has a default, so Kotlin emits a
 * no-argument constructor, and keys absent from the JSON keep false or zero.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MessageConfigResponse(
    @SerializedName(value = "allowConfMsg")
    val allowConfidentialMsg: Boolean = false,

    @SerializedName(value =  "attchMaxNumber")
    val maxAttachmentsNumber: Int = 0,

    @SerializedName(value = "attchMaxSize")
    val maxAttachmentSize: Double = 0.0,

    @SerializedName(value = "showViewers")
    val showViewers: Boolean = false
)
