/*
 * Prescription lists split into refillable and non-refillable RxInfo entries, along with
 * last-dispensed codes and pickup-ready location codes. Only pickUpReadyDispenseLocCodes is
 * declared nullable, and rxRefillResponse defaults to false. Kotlin names such as
 * nonRefillableRxInfo differ from their JSON keys.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Prescriptions(
    @SerializedName(value = "lastDispensedNDCs")
    var lastDispensedNDCs: List<String>,
    @SerializedName(value = "nonRefillable")
    var nonRefillableRxInfo: List<RxInfo>,
    @SerializedName(value = "pickUpReadyDispenseLocCodes")
    var pickUpReadyDispenseLocCodes: List<String>? = null,
    @SerializedName(value = "refillable")
    var refillableRxInfo: List<RxInfo>,
    @SerializedName(value = "rxRefillResponse")
    var rxRefillResponse: Boolean = false
)
