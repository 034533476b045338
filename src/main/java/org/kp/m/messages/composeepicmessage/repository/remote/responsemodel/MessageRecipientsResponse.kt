/*
 * Gson model for the recipients reply that pairs the recipient list with the list of message
 * subjects; each list stays null when the JSON lacks it.
 */
package org.kp.m.messages.composeepicmessage.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MessageRecipientsResponse(

    @SerializedName("MessageRecipients")
    var messageRecipientsList: List<MessageRecipient>? = null,

    @SerializedName("Subjects")
    var subjectsList: List<MessageSubject>? = null
) {
    override fun toString(): String {
        return "MessageRecipientsResponse(messageRecipientsList=$messageRecipientsList, subjectsList=$subjectsList)"
    }
}
