/*
 * Parsed paymentResponse: address and card lists, either of which may be null, plus one member.
 */
package org.kp.m.pharmacy.memberdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("addressInfos")
    val addressInfos: List<AddressInfo>?,
    @SerializedName("cards")
    val cards: List<Card>?,
    @SerializedName("member")
    val member: Member
)
