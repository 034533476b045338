/*
 * Gson model of the message-list reply: an optional search ID, the member-services messages, and a
 * list of doctor-office messages.
 */
package org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ListMessageMailboxResponse(
    @SerializedName(value = "searchId") var searchId: String?,
    @SerializedName(value = "memberServicesMsg") var kanaMessages: UserMessagesMailboxResponse,
    @SerializedName(value = "docOfficeMsg") var proxyMessageList: List<UserMessagesMailboxResponse>
)
