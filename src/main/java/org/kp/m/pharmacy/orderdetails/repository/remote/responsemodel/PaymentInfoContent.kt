/*
 * Holds display text for an order's payment section. Gson reads it from JSON by the SerializedName
 * keys.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String that defaults to null, so a key missing from the response
 * leaves that field null and callers must handle it.
 */
data class PaymentInfoContent(
    @SerializedName("cardInfo")
    val cardInfo: String? = null,

    @SerializedName("expiredErrorMessage")
    val expiredErrorMessage: String? = null,

    @SerializedName("updatePaymentMethodButton")
    val updatePaymentMethodButton: String? = null,

    @SerializedName("attention")
    val attention: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("declinedErrorMessage")
    val declinedErrorMessage: String? = null,

    @SerializedName("totalLabel")
    val totalLabel: String? = null
)
