/*
 * Holds a facility's labelled street address for Gson; every field is nullable but has no default,
 * so each must be passed.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

data class FacilityAddress(
    @SerializedName("city")
    val city: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("street1")
    val street1: String?,
    @SerializedName("zip")
    val zip: String?
)
