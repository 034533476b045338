/*
 * Gson model pairing an attachment's name and id, both nullable and defaulting to null.
 */
package org.kp.m.messages.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class AttachmentsItem(
@SerializedName("attachmentName")
val attachmentName: String? = null,
@SerializedName("attachmentId")
val attachmentId: String? = null

)
