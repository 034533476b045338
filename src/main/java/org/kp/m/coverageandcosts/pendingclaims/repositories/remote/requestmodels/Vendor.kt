/*
 * Gson model of a vendor's id, name and TIN, each nullable and mapped to same-named JSON keys.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class Vendor(
    @SerializedName("vendorId") val vendorId: String?,
    @SerializedName("vendorName") val vendorName: String?,
    @SerializedName("vendorTIN") val vendorTIN: String?
)
