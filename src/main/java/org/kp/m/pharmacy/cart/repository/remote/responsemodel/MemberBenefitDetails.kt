/*
 * One member's benefit entry from the response, identified by idType and idValue, along with its
 * indicators.
 */
package org.kp.m.pharmacy.cart.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MemberBenefitDetails(
    @SerializedName("idType")
    val idType: String,
    @SerializedName("idValue")
    val idValue: String,
    @SerializedName("indicators")
    val indicators: List<Indicators>
)
