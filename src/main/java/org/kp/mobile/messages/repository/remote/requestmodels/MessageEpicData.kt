package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName

/**
 * The body of the message epicMessage.
 * */
data class MessageEpicData(
  @SerializedName("messageID")
  val messageID: String? = null,

  @SerializedName("viewers")
  val viewers: ArrayList<String?> = arrayListOf(),

  @SerializedName("attachments")
  val attachments: ArrayList<SendMessageAttachments> = arrayListOf(),

  @SerializedName("messageBody")
  val messageBody: String? = null,

  @SerializedName("subjectLine")
  val subjectLine: String? = null,

  @SerializedName("toAddress")
  val toAddress: String? = null,
)
