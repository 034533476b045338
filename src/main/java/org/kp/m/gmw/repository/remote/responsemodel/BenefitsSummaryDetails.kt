/*
 * Gson model holding only the target string read from key "target".
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class BenefitsSummaryDetails(
    @SerializedName("target") val target: String
)
