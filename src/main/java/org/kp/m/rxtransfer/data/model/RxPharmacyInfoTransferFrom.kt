/*
 * Holds the name, phone number and extension of the pharmacy a prescription is being moved from,
 * each read by Gson from a key of the same name.
 */
package org.kp.m.rxtransfer.data.model

import com.google.gson.annotations.SerializedName

data class RxPharmacyInfoTransferFrom(
    @SerializedName("name")
    val name: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("extension")
    val extension: String
)
