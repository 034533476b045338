/*
 * Gson fills these fields from the JSON keys given in SerializedName and sorts prescriptions into
 * fillable and non-fillable lists.
 */
package org.kp.m.pharmacy.findByRx.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null. Only the two lists can be
 * read from outside.
 */
data class PrescriptionsOrderByRx(
    @SerializedName("fillable")
    val fillable: List<OrderByRxInfo>?,
    @SerializedName("lastDispensedNDCs")
    private val lastDispensedNDCs: List<String>?,
    @SerializedName("nonFillable")
    val nonFillable: List<OrderByRxInfo>?,
    @SerializedName("pickUpReadyDispenseLocCodes")
    private val pickUpReadyDispenseLocCodes: List<Int>?,
    @SerializedName("rxRefillResponse")
    private val rxRefillResponse: Boolean?
)
