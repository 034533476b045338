package org.kp.m.contactus.info.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Texts of the chat-with-member-services row on the contact us screen.
 */
data class ChatSection(
    @SerializedName("header") val header: String?,
    @SerializedName("headerAccessLabel") val headerAccessLabel: String?,
    @SerializedName("subHeader") val subHeader: String?,
    @SerializedName("unreadMessages") val unreadMessages: String?,
    @SerializedName("unreadMessagesAccessLabel") val unreadMessagesAccessLabel: String?
)
