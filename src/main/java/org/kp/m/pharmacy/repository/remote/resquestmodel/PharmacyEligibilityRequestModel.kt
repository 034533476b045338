/*
 * Top-level JSON body for the eligibility request: a list of rxInfo entries plus a ZIP code, both
 * required.
 */
package org.kp.m.pharmacy.repository.remote.resquestmodel

import com.google.gson.annotations.SerializedName

data class PharmacyEligibilityRequestModel(
    @SerializedName("rxInfo")
    val rxInfo: List<RxInfoRequest>,
    @SerializedName("zipCode")
    val zipCode: String
)
