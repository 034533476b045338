/*
 * Describes one recipient entry for Gson: id type, user id, relationship id, name and image URL.
 * otherIds defaults to an empty list and the strings default to null.
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class ToItem(
    @SerializedName("userIdType") val userIdType: String? = null,
    @SerializedName("otherIds") val otherIds: List<Any?>? = emptyList(),
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("relationshipId") val relationshipId: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
