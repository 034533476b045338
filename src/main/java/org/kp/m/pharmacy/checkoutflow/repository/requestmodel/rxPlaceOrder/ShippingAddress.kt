/*
 * Shipping destination for the order, with every field optional and defaulting to null.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

/**
 * postalCode is written under the JSON key zip, so anything reading the serialized request must
 * look for zip, not postalCode.
 */
data class ShippingAddress(@SerializedName("firstName")  val firstName: String? = null,
                           @SerializedName("lastName") val lastName: String? = null,
                           @SerializedName("street1") val street1: String? = null,
                           @SerializedName("city") val city: String? = null,
                           @SerializedName("state") val state: String? = null,
                           @SerializedName("zip") val postalCode: String? = null,
                           @SerializedName("label") val label: String? = null
)
