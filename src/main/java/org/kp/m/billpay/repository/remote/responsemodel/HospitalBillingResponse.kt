package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

//hospital billing object with below attributes
data class HospitalBillingResponse(
    @SerializedName("hospitalBillingTotal")
    val hospitalBillingTotal: Double?,
    @SerializedName("lastStatement")
    val lastStatement: LastStatementResponse?
)
