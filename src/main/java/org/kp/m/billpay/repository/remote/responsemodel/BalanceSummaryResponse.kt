package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

//balance summary response object with below attributes
data class BalanceSummaryResponse(
    @SerializedName("balanceOnPaymentPlan")
    val balanceOnPaymentPlan: Double,
    @SerializedName("balanceNotOnPaymentPlan")
    val balanceNotOnPaymentPlan: Double
)
