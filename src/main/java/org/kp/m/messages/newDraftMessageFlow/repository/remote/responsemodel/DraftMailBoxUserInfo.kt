/*
 * Gson model of one mailbox participant, used for the to and from lists of a draft. Every field is
 * nullable with a null default, and the JSON key userName maps to the property username.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DraftMailBoxUserInfo(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("userIdType")
    val userIdType: String? = null,
    @SerializedName("userName")
    val username: String? = null,
    @SerializedName("relationshipId")
    val relationshipId: String? = null,
    @SerializedName("otherIds")
    val otherIds: List<Any>? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
