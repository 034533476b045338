/*
 * Wraps a MessageEpicData under the JSON key "message".
 */
package org.kp.mobile.messages.repository.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class MessageData(

  @SerializedName("message")
  val messageEpic: MessageEpicData? = null
)
