/*
 * Gson payload for one member's claim: how the member is identified, the prescriptions requested
 * for them and their benefit indicators.
 */
package org.kp.m.pharmacy.trialclaims.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.cart.repository.remote.responsemodel.Indicators

data class RxClaim(
    @SerializedName("idType")
    val idType: String,
    @SerializedName("idValue")
    val idValue: String,
    @SerializedName("rxList")
    val rxList: List<RxRequest>,
    @SerializedName("indicators")
    val indicators: List<Indicators>
)
