/*
 * Gson model for an eligibility response: delivery type entries, per-prescription info and a
 * status code string.
 */
package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PharmacyEligibilityResponse(
    @SerializedName("deliveryTypeInfo") val deliveryTypeInfo: List<DeliveryTypeInfo>,
    @SerializedName("rxInfo") val rxInfo: List<RxInfo>,
    @SerializedName("statusCode") val statusCode: String
)
