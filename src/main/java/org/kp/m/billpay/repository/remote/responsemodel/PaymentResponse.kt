/*
 * Maps one payment entry; every field, including amount and date, stays a raw string, and the
 * history filters parse the date in year-month-day dash form.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("billType")
    val billType: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("guarantorNumber")
    val guarantorNumber: String,
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("source")
    val source: String
)
