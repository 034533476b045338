/*
 * One recipient entry decoded by Gson, with every field nullable because the JSON may omit any of
 * them.
 */
package org.kp.m.messages.replymessage.repository.responsemodel

import com.google.gson.annotations.SerializedName

data class MessageRecipient(

    @SerializedName("IsPcP") val isPcP: Boolean?,
    @SerializedName("Name") val name: String?,
    @SerializedName("OutOfContactEndDate") val outOfContactEndDate: String?,
    @SerializedName("RecipientID") val recipientID: String?,
    @SerializedName("Specialty") val specialty: String?
)
