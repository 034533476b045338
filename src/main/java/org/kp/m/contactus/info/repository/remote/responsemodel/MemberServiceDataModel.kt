package org.kp.m.contactus.info.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The member services contact-us content: the chat section shown on the contact us screen.
 */
data class MemberServiceDataModel(
    @SerializedName("memberServicesContactUs") val memberServicesContactUs: MemberServicesContactUs
)

data class MemberServicesContactUs(
    @SerializedName("chatSection") val chatSection: ChatSection?
)
