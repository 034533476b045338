/*
 * Gson model for one recipient the user can address, holding a PCP flag, a name, an optional
 * out-of-contact end date and a recipient id; toString prints all four.
 */
package org.kp.m.messages.composeepicmessage.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MessageRecipient(
    @SerializedName("IsPCP")
    val isPcP: Boolean,

    @SerializedName("Name")
    val name: String,

    @SerializedName("OutOfContactEndDate")
    val outOfContactEndDate: String?,

    @SerializedName("RecipientID")
    val recipientID: String
) {
    override fun toString(): String {
        return "MessageRecipient(isPcP=$isPcP, name=$name, outOfContactEndDate=$outOfContactEndDate, recipientID=$recipientID)"
    }
}
