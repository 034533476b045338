/*
 * Gson-mapped pair of a nullable address name and address ID, nested inside the default pharmacy
 * response.
 */
package org.kp.m.locator.pharmacylocator.defaultpharmacy.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DefaultPharmacyAddressInfo(
    @SerializedName("addressName")
    val addressName: String? = null,
    @SerializedName("addressId")
    val addressId: String? = null
)
