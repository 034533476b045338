/*
 * Gson model for order title text. It has shipped, pickup and picked-up labels, plus titles for
 * mail, ndd and sdd orders. Every field is declared non-null.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

data class OrderTitle(
    @SerializedName("shippedOn")
    val shippedOn: String,
    @SerializedName("pickupOn")
    val pickupOn: String,
    @SerializedName("pickedUpOn")
    val pickedUpOn: String,
    @SerializedName("mailOrder")
    val mailOrder: String,
    @SerializedName("nddOrder")
    val nddOrder: String,
    @SerializedName("sddOrder")
    val sddOrder: String
)
