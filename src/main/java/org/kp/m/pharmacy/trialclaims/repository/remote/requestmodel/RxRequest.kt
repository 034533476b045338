/*
 * Gson payload for one prescription; only coPayAmount may be null, and a missing nhinId is sent as
 * an empty string.
 */
package org.kp.m.pharmacy.trialclaims.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class RxRequest(
    @SerializedName("coPayAmount")
    val coPayAmount: String?,
    @SerializedName("rxNumber")
    val rxNumber: String,
    @SerializedName("nhinId")
    val nhinId: String
)
