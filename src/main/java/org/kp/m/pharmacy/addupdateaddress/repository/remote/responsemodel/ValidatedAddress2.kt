/*
 * Holds the five address parts Gson reads from a validated address object, as nested in
 * AddUpdateAddressResponse.
 */
package org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ValidatedAddress2(
    @SerializedName("country")
    val country: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("street1")
    val street1: String,
    @SerializedName("state")
    val state: String
) {
    /**
     * Prints the class name as ValidatedAddress, without the 2, followed by every field.
     */
    override fun toString(): String =
        "ValidatedAddress(country=$country, city=$city, postalCode=$postalCode, street1=$street1, state=$state)"
}
