package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

//payment plan object with below attributes
data class PaymentPlanResponse(
    @SerializedName("monthlyAmountDue")
    val monthlyAmountDue: Double,
    @SerializedName("amountDue")
    val amountDue: Double,
    @SerializedName("autoPay")
    val autoPay: AutoPayResponse,
    @SerializedName("remainingAmount")
    val remainingAmount: Double
)
