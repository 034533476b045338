/*
 * Gson model for one bill summary, with region, subscriber and balance data.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and mutable; paymentDueDate stays a raw string, and the balance is a
 * Double.
 */
data class BillInfo(
    @SerializedName("region")
    var region: String?,

    @SerializedName("subscriberMRN")
    var subscriberMRN: Int?,

    @SerializedName("subscriberName")
    var subscriberName: String?,

    @SerializedName("summarizedCurrentBal")
    var summarizedCurrentBal: Double?,

    @SerializedName("paymentDueDate")
    var paymentDueDate: String?,
) {
}
