/*
 * Gson model of a mailbox response: the user info, a flag saying more messages exist, and the list
 * of message items.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class UserMessagesMailboxResponse(
    @SerializedName("userInfo") val bffUserInfo: MailBoxUserInfo,
    @SerializedName("hasMoreMessages") val hasMoreMessages: Boolean,
    @SerializedName("messages") val bffMessageList: List<MessageItemResponse>
)
