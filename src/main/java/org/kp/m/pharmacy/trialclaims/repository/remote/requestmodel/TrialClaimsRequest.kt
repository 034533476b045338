/*
 * Gson request body for a trial claims call, holding delivery method, mode, region, the claims
 * list and an optional delivery fee.
 */
package org.kp.m.pharmacy.trialclaims.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class TrialClaimsRequest(
    @SerializedName("deliveryMethod") val deliveryMethod: String,
    @SerializedName("mode") val mode: String,
    @SerializedName("region") val region: String,
    @SerializedName("rxClaims") val rxClaims: List<RxClaim>,
    @SerializedName("deliveryFee") val deliveryFee: String?
)
