/*
 * Gson model for a statement payload carrying only the payment due date, as text.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class SboLastStatementResponse(

        @SerializedName("paymentDueDate")
        val paymentDueDate: String

)
