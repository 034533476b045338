/*
 * Gson model for one benefit entry. Every field is a nullable string, displaySeqNo included, so
 * any sort on it compares text unless it is converted first.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class BenefitOption(
    @SerializedName("benefitId")
    val benefitId: String? = null,
    @SerializedName("benefitLabel")
    val benefitLabel: String? = null,
    @SerializedName("displaySeqNo")
    val displaySeqNo: String? = null,
    @SerializedName("value")
    val value: String? = null
)
