package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName

/**
 * The object containing body of the Message
 * */
data class MessageDataKana(
  @SerializedName("message")
  val messageKana: MessageKanaData? = null
)
