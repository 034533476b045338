/*
 * Holds the alias, secure key and user id that DisconnectChatRequest sends as form fields to end a
 * chat.
 */
package org.kp.m.memberserviceschat.chat.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class DisconnectChatData(
    @SerializedName("alias") val alias: String,
    @SerializedName("secureKey") val secureKey: String,
    @SerializedName("userId") val userId: String
)
