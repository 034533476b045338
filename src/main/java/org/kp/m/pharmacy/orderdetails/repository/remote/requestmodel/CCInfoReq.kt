/*
 * Carries the card details sent with an order payment: Gson writes each property under the
 * lowercase key in its annotation, and OrderPaymentRequestModel nests it under ccinfo.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class CCInfoReq(
    @SerializedName("lastfourdigits")
    val lastfourdigits:String,
    @SerializedName("expirationdate")
    val expirationdate:String,
    @SerializedName("type")
    val type: String,
    @SerializedName("pcitoken")
    val pcitoken:String,
    @SerializedName("cardholdername")
    val cardholdername:String
)
