/*
 * Gson request model for a draft message, where every field is nullable and defaults to null. The
 * helper methods compare only subject, body, category, subcategory and the to and from lists.
 * isDraftVisibleValuesEqual joins those checks, so drafts that differ only in fields such as
 * regionCode, viewers or parentMessageId still count as equal.
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class DraftMessage(
  @SerializedName("subCategory")
  val subCategory: String? = null,

  @SerializedName("messageBody")
  val messageBody: String? = null,

  @SerializedName("subject")
  val subject: String? = null,

  @SerializedName("messageSource")
  val messageSource: String? = null,

  @SerializedName("regionCode")
  val regionCode: String? = null,

  @SerializedName("viewers")
  val viewers: List<ViewersItem>? = null,

  @SerializedName("transactionType")
  val transactionType: String? = null,

  @SerializedName("system")
  val system: String? = null,

  @SerializedName("parentMessageId")
  val parentMessageId: Int? = null,

  @SerializedName("folder")
  val folder: String? = null,

  @SerializedName("from")
  val from: List<FromItem?>? = null,

  @SerializedName("to")
  val to: List<ToItem?>? = null,

  @SerializedName("category")
  val category: String? = null,

  @SerializedName("additionalInfo")
  val additionalInfo: AdditionalInfo? = null
) {

  fun isSubjectBodyEqual(draftMessage: DraftMessage): Boolean {
    // Plain == on nullable strings: two nulls match, but null and an empty string do not.
    return (draftMessage.subject == subject) && (draftMessage.messageBody == messageBody)
  }

  fun isCategoryEqual(draftMessage: DraftMessage): Boolean {
    return (draftMessage.category == category) && (draftMessage.subCategory == subCategory)
  }

  fun isRecipientsEqual(draftMessage: DraftMessage): Boolean {
    // List equality runs element by element in order, so the same recipients in another order make
    // this false.
    return (draftMessage.to == to) && (draftMessage.from == from)
  }

  fun isDraftVisibleValuesEqual(draftMessage: DraftMessage?): Boolean {
    // A null draft gives false before any field is read.
    return draftMessage != null &&
      (isRecipientsEqual(draftMessage) && isCategoryEqual(draftMessage) && isSubjectBodyEqual(draftMessage))
  }
}
