/*
 * Gson-mapped model of the server's reply after a draft message is saved or updated. Every JSON
 * key is bound to a private constructor property through @SerializedName, so callers can reach the
 * parsed values only through the getters below. Only about half of the fields have getters: the
 * message id, the participants, the attachments, system, category, subcategory, subject and body.
 */
package org.kp.m.messages.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName
import org.kp.mobile.messages.repository.remote.requestmodels.AdditionalInfo
import org.kp.mobile.messages.repository.remote.requestmodels.FromItem
import org.kp.mobile.messages.repository.remote.requestmodels.ToItem
import org.kp.mobile.messages.repository.remote.requestmodels.ViewersItem

/**
 * Nearly every property is nullable. Only transactionType, from and to are declared non-null, so
 * those three getters return non-null types.
 */
data class SaveDraftMessageResponse(
        @SerializedName("subCategory")
        private val subCategory: String?,

        @SerializedName("attachments")
        private val attachments: List<AttachmentsItem>?,

        @SerializedName("messageBody")
        private val messageBody: String?,

        @SerializedName("subject")
        private val subject: String?,

        @SerializedName("messageId")
        private val messageId: Int?,

        @SerializedName("createdDateTime")
        private val createdDateTime: String?,

        @SerializedName("messageSource")
        private val messageSource: String?,

        @SerializedName("updatedDateTime")
        private val updatedDateTime: String?,

        @SerializedName("transactionType")
        private val transactionType: String,

        @SerializedName("regionCode")
        private val regionCode: String?,

        @SerializedName("viewers")
        private val viewers: List<ViewersItem>?,

        @SerializedName("folder")
        private val folder: String?,

        @SerializedName("system")
        private val system: String?,

        @SerializedName("parentMessageId")
        private val parentMessageId: Int?,

        @SerializedName("additionalInfo")
        private val additionalInfo: AdditionalInfo?,

        @SerializedName("from")
        private val from: List<FromItem>,

        @SerializedName("to")
        private val to: List<ToItem>,

        @SerializedName("category")
        private val category: String?
) {
    /**
     * This is null when the reply carries no messageId. That id is the one updateDraftMessage
     * takes for later saves of the same draft.
     */
    fun getMessageId(): Int? {
        return messageId
    }

    fun getAttachments(): List<AttachmentsItem>? {
        return attachments
    }

    /**
     * The recipient list is declared non-null, unlike viewers and attachments, which callers must
     * null-check.
     */
    fun getTo(): List<ToItem> {
        return to
    }

    fun getFrom(): List<FromItem> {
        return from
    }

    fun getViewers(): List<ViewersItem>? {
        return viewers
    }

    fun getSystem(): String? {
        return system
    }

    fun getSubCategory(): String? {
        return subCategory
    }

    fun getCategory(): String? {
        return category
    }

    fun getSubject(): String? {
        return subject
    }

    fun getMessageBody(): String? {
        return messageBody
    }
}
