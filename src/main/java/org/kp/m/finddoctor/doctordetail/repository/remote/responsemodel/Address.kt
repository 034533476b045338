/*
 * Gson model of a location address in the provider detail response; only locationName is non-null
 * in Kotlin, but Gson's reflective parsing does not enforce that, so a missing field can still
 * arrive as null.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("locationName")
    val locationName: String,

    @SerializedName("addressLine1")
    val addressLine1: String?,

    @SerializedName("addressLine2")
    val addressLine2: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("county")
    val county: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("zip")
    val zip: String?,

    @SerializedName("zipSuffix")
    val zipSuffix: String?
)
