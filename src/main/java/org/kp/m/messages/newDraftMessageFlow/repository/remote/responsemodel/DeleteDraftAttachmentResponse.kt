/*
 * Gson reply body for deleting a draft attachment; message stays null when the key is absent.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DeleteDraftAttachmentResponse(
    @SerializedName("message")
    val message: String? = null
)
