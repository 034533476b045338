/*
 * Gson model for the payment plan, last statement, last payment and balance summary; only the
 * statement and the payment are declared non-null.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SingleBillingOfficeResponse(

        @SerializedName("paymentPlan")
        val paymentPlan: PaymentPlanResponse?,
        @SerializedName("lastStatement")
        val lastStatement: SboLastStatementResponse,
        @SerializedName("lastPayment")
        val lastPayment: LastPaymentResponse,
        @SerializedName("balanceSummary")
        val balanceSummary: BalanceSummaryResponse?

)
