/*
 * Gson root model that bundles the account summary, the response context and the guarantor account
 * list that fetchScheduledPaymentInfo reads.
 */
package org.kp.m.billpay.data.model.mychart

import com.google.gson.annotations.SerializedName

data class MyChartBillPayModel(
    @SerializedName("accountSummary")
    val myChartAccountSummaryResponse: MyChartAccountSummaryResponse,
    @SerializedName("context") val myChartContextResponse: MyChartContextResponse,
    @SerializedName("guarantorAccounts")
    val myChartGuarantorAccountResponses: List<MyChartGuarantorAccountResponse>
)
