/*
 * Holds a shipping address plus an optional care-of name as mutable fields that Gson maps to the
 * JSON keys in each SerializedName; every field defaults to null.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel

import com.google.gson.annotations.SerializedName

data class ShippingAddress(
    @SerializedName("streetAddress1")
    var streetAddress1: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("zipCode")
    var zipCode: String? = null,
    @SerializedName("careOfFirstName")
    var careOfFirstName: String? = null,
    @SerializedName("careOfLastName")
    var careOfLastName: String? = null,
    @SerializedName("careOfMiddleName")
    var careOfMiddleName: String? = null
) {
    /**
     * Replaces the generated data-class text with a ShippingAddressObject prefix; null fields
     * print as null.
     */
    override fun toString(): String {
        return "ShippingAddressObject(streetAddress1=$streetAddress1, city=$city, state=$state, " +
            "zipCode=$zipCode, careOfFirstName=$careOfFirstName, careOfLastName=$careOfLastName, " +
            "careOfMiddleName=$careOfMiddleName)"
    }
}
