/*
 * The top-level response, holding one benefit entry per member under memberInfo.
 */
package org.kp.m.pharmacy.cart.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class BenefitIndicatorResponse(
    @SerializedName("memberInfo")
    val memberInfo: List<MemberBenefitDetails>
)
