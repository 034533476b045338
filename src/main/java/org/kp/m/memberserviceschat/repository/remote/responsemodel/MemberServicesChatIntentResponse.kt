/*
 * Groups the top-level sections of one chat-intent JSON response: the chat screen content, the
 * per-area chat lists and the language help.
 */
package org.kp.m.memberserviceschat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * memberServicesChat is declared non-null, but Gson fills fields by reflection and can still leave
 * it null when its key is absent.
 */
data class MemberServicesChatIntentResponse(
    @SerializedName("memberServicesChat") val memberServicesChat: MemberServicesChat,
    @SerializedName("chatWithContactUs") val chatWithContactUs: List<ChatWithAreaOfBusiness?>?,
    @SerializedName("chatWithOnlineCare") val chatWithOnlineCare: List<ChatWithAreaOfBusiness?>?,
    @SerializedName("chatWithPharmacy") val chatWithPharmacy: List<ChatWithAreaOfBusiness?>?,
    @SerializedName("clickToChatHelp") val clickToChatHelp: ChatLanguageHelp?
)
