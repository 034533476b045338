/*
 * Gson request model for a message sender. Being a data class, its equals compares all six fields,
 * which DraftMessage.isRecipientsEqual relies on.
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class FromItem(
  @SerializedName("userIdType")
  val userIdType: String? = null,

  @SerializedName("otherIds")
  val otherIds: List<Any?>? = emptyList(),

  @SerializedName("userName")
  val userName: String? = null,

  @SerializedName("relationshipId")
  val relationshipId: String? = null,

  @SerializedName("userId")
  val userId: String? = null,

  @SerializedName("imageUrl")
  val imageUrl: String? = null
)
