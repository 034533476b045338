/*
 * Gson model of one rule in the hours response, mapping each JSON key to a property. Only hours is
 * declared nullable. Gson fills fields by reflection, though, so a missing key can still leave any
 * property null at runtime.
 */
package org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ClickToChatOperatingHoursResponseItem(
    @SerializedName("blackouts")
    val blackouts: List<Any>,
    @SerializedName("displayText")
    val displayText: String,
    @SerializedName("error")
    val error: String,
    @SerializedName("holidays")
    val holidays: String,
    @SerializedName("is_holiday")
    val isHoliday: Boolean,
    @SerializedName("hours")
    val hours: Hours?,
    @SerializedName("intent")
    val intent: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("lob")
    val lob: String,
    @SerializedName("now")
    val now: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("rule")
    val rule: String,
    @SerializedName("site")
    val site: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("timezone")
    val timezone: String,
)
