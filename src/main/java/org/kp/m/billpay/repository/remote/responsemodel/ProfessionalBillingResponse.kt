/*
 * Gson model for professional billing data: a nullable total and a nullable nested last-statement
 * object.
 */
package org.kp.m.billpay.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ProfessionalBillingResponse(

        @SerializedName("professionalBillingTotal")
        val professionalBillingTotal: Double?,
        @SerializedName("lastStatement")
        val lastStatement: LastStatementResponse?

)
