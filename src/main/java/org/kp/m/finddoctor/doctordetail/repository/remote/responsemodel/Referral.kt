/*
 * Holds referral texts, read by Gson; every field may be null, and the label stays private.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Referral(
    @SerializedName("referralText")
    val referralText: String?,
    @SerializedName("keyDetailsReferralText")
    val keyDetailsReferralText: String?,
    @SerializedName("referralLabel")
    private val referralLabel: String?
)
