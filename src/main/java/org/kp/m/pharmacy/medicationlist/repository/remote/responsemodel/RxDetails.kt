/*
 * Groups one response's prescription records into fillable and non-fillable RxDetail lists,
 * alongside dispense code lists and a refill flag.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from the JSON keys: "fillable" fills refillableRxInfo and "nonFillable"
 * fills nonRefillableRxInfo.
 */
data class RxDetails(

        @SerializedName("lastDispensedNDCs")
        val lastDispensedNDCs: List<String>,

        @SerializedName("nonFillable")
        val nonRefillableRxInfo: List<RxDetail>,

        @SerializedName("pickUpReadyDispenseLocCodes")
        private val pickUpReadyDispenseLocCodes: List<String>?,

        @SerializedName("fillable")
        val refillableRxInfo: List<RxDetail>,

        @SerializedName("rxRefillResponse")
        private val rxRefillResponse: Boolean
)
