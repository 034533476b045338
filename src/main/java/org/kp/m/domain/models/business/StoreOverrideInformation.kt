/*
 * Gson model of a store's override details: same-day eligibility, number and name, time zone code,
 * status, and an optional schedule of override windows.
 */
package org.kp.m.domain.models.business

import com.google.gson.annotations.SerializedName

data class StoreOverrideInformation (
    @SerializedName("sameDayEligibility")
    val sameDayEligibility: Boolean,
    @SerializedName("storeNumber")
    val storeNumber: String?,
    @SerializedName("storeName")
    val storeName: String?,
    @SerializedName("timeZoneCode")
    val timeZoneCode: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("schedule")
    val schedule: Schedule?
)
