/*
 * Gson model of the account summary. personalFamily and totalAmountDue have non-null types, while
 * dental, venture and balanceSummary are nullable.
 */
package org.kp.m.billpay.data.model.mychart

import com.google.gson.annotations.SerializedName
import org.kp.m.billpay.repository.remote.responsemodel.BalanceSummaryResponse

data class MyChartAccountSummaryResponse(
    @SerializedName("dental") val myChartDentalResponse: MyChartDentalResponse?,
    @SerializedName("personalFamily") val personalFamily: MyChartBillingSummary,
    @SerializedName("totalAmountDue") val totalAmountDue: Double,
    @SerializedName("venture") val myChartVentureAccountResponse: MyChartVentureAccountResponse?,
    @SerializedName("balanceSummary") val balanceSummary: BalanceSummaryResponse?
)
