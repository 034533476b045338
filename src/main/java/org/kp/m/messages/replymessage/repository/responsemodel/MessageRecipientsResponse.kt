/*
 * The decoded body of the recipients request: a list of MessageRecipient entries and a list of
 * MessageSubject entries, either of which is null when the JSON leaves it out. The setters are
 * private, so Gson fills the fields reflectively and other code can only read them. Equality and
 * hashing compare both lists element by element.
 */
package org.kp.m.messages.replymessage.repository.responsemodel

import com.google.gson.annotations.SerializedName

class MessageRecipientsResponse {
    @SerializedName("MessageRecipients")
    var messageRecipientsList: List<MessageRecipient>? = null
        private set

    @SerializedName("Subjects")
    var subjectsList: List<MessageSubject>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageRecipientsResponse) return false

        if (messageRecipientsList != other.messageRecipientsList) return false
        if (subjectsList != other.subjectsList) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing list hashes as 0. This keeps it consistent with equals, where two nulls
        // compare equal.
        var result = messageRecipientsList?.hashCode() ?: 0
        result = 31 * result + (subjectsList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageRecipientsResponse(messageRecipientsList=$messageRecipientsList, subjectsList=$subjectsList)"
    }
}
