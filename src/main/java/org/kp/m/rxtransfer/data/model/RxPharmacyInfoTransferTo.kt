/*
 * Gson model of the pharmacy a transfer goes to.
 */
package org.kp.m.rxtransfer.data.model

import com.google.gson.annotations.SerializedName

/**
 * All four fields are declared nullable, so Kotlin callers must handle a missing id, name, address
 * or phone.
 */
data class RxPharmacyInfoTransferTo(
    @SerializedName("pharmacyId")
    val pharmacyId: String?,
    @SerializedName("pharmacyName")
    val pharmacyName: String?,
    @SerializedName("pharmacyAddress")
    val pharmacyAddress: String?,
    @SerializedName("pharmacyPhone")
    val pharmacyPhone: String?
)
