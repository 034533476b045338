/*
 * Gson model of one prescription in a transfer request, carrying its identifying details and the
 * pharmacy it is currently held at.
 */
package org.kp.m.rxtransfer.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only refillRemaining is nullable; every other field, including the nested source pharmacy, is
 * typed non-null, and the timing is sent as a plain string.
 */
data class RxTransferPrescriptionRequestModel(
    @SerializedName("rxName")
    val rxName: String,

    @SerializedName("rxNumber")
    val rxNumber: String,

    @SerializedName("strength")
    val strength: String,

    @SerializedName("directions")
    val directions: String,

    @SerializedName("rxTransferTimeFrame")
    val rxTransferTimeFrame: String,

    @SerializedName("refillRemaining")
    val refillRemaining: String?,

    @SerializedName("pharmacyInfoTransferFrom")
    val pharmacyInfoTransferFrom: RxPharmacyInfoTransferFrom
)
