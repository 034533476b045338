/*
 * Wraps a billing zip code that defaults to an empty string.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

data class BillingAddress(
    @SerializedName("zipCode")
    var zipCode: String? = ""
)
