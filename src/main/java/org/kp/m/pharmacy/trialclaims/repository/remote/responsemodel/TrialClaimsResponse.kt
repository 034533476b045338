/*
 * Gson reply to a trial claims call, defaulting to no payment required, a null total and an empty
 * list when arguments are omitted.
 */
package org.kp.m.pharmacy.trialclaims.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class TrialClaimsResponse(
    @SerializedName("paymentRequired")
    val paymentRequired: Boolean = false,
    @SerializedName("totalLiability")
    val totalLiability: String? = null,
    @SerializedName("rxList")
    val rxList: List<RxResponse> = emptyList()
)
