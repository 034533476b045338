/*
 * Holds a delivery fee and its waiver; fee defaults to 0.0, isWaived to false.
 */
package org.kp.m.pharmacy.checkoutflow.repository.requestmodel.rxPlaceOrder

import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @SerializedName("fee")
    val fee: Double = 0.toDouble(),
    @SerializedName("isWaived")
    val isWaived: Boolean = false,
    @SerializedName("waivedReason")
    val waivedReason: String? = null
)
