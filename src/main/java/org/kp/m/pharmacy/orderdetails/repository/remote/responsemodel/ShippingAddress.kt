/*
 * Holds a shipping address parsed by Gson, where JSON keys line1 and line2 fill addressLine1 and
 * addressLine2.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Only addressLine2 is nullable, and every other field is declared non-null.
 */
data class ShippingAddress(
    @SerializedName("city")
    val city: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("line1")
    val addressLine1: String,

    @SerializedName("line2")
    val addressLine2: String?,

    @SerializedName("state")
    val state: String,

    @SerializedName("zipCode")
    val zipCode: String
)
