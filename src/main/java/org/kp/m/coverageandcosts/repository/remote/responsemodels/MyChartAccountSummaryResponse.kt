/*
 * Reads the JSON number totalAmountDue as a Double.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MyChartAccountSummaryResponse(
    @SerializedName("totalAmountDue")
    val totalAmountDue: Double
)
