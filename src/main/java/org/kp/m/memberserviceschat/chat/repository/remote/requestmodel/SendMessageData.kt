/*
 * Carries one chat message with the alias, secure key and user id the other requests use;
 * messageType and transcriptPosition may be null.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class SendMessageData(
    @SerializedName("alias") val alias: String,
    @SerializedName("secureKey") val secureKey: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("message") val message: String,
    @SerializedName("messageType") val messageType: String?,
    @SerializedName("transcriptPosition") val transcriptPosition: Int?
)
