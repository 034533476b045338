/*
 * Serialised by Gson as the JSON body with memberInfo and region fields.
 */
package org.kp.m.pharmacy.cart.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class BenefitIndicatorRequestModel (

    @SerializedName("memberInfo")
    private val memberInfo: List<MemberInfo>,
    @SerializedName("region")
    private val region: String
)
