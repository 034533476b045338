/*
 * Gson model of one draft as a list item: its ids, region, sender and recipient user lists,
 * folder, subject and category text, and timestamps kept as raw strings. It also carries
 * attachments, viewers and additional info, whose types come from the shared messages request and
 * response models.
 */
package org.kp.m.messages.newDraftMessageFlow.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.mobile.messages.repository.remote.requestmodels.AdditionalInfo
import org.kp.mobile.messages.repository.remote.requestmodels.ViewersItem
import org.kp.m.messages.repository.remote.responsemodels.AttachmentsItem

/**
 * Only to, subject, updatedDateTime and system are var, so only they can be changed after parsing.
 * messageSource is private, so outside code cannot read it, but it still counts in equals,
 * hashCode, toString and copy.
 */
data class DraftMessageItemResponse(
    @SerializedName("messageId")
    val messageId: Int,
    @SerializedName("parentMessageId")
    val parentMessageId: Int?,
    @SerializedName("regionCode")
    val regionCode: String,
    @SerializedName("to")
    var to: List<DraftMailBoxUserInfo>,
    @SerializedName("from")
    val from: List<DraftMailBoxUserInfo>,
    @SerializedName("folder")
    val folder: String,
    @SerializedName("subject")
    var subject: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("subCategory")
    val subCategory: String?,
    @SerializedName("messagePreview")
    val messagePreview: String?,
    @SerializedName("createdDateTime")
    val createdDateTime: String,
    @SerializedName("updatedDateTime")
    var updatedDateTime: String,
    @SerializedName("transactionType")
    val transactionType: String,
    @SerializedName("system")
    var system: String,
    @SerializedName("messageSource")
    private val messageSource: String,
    @SerializedName("additionalInfo")
    val additionalInfo: AdditionalInfo,
    @SerializedName("attachments")
    val attachments: List<AttachmentsItem>,
    @SerializedName("viewers")
    val viewers: List<ViewersItem>
)
