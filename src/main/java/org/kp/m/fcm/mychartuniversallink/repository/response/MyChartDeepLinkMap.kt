/*
 * One mapping rule read from JSON: its id, the universal link (uLink) and the deep link (dLink) it
 * leads to.
 */
package org.kp.m.fcm.mychartuniversallink.repository.response

import com.google.gson.annotations.SerializedName

data class MyChartDeepLinkMap(
    @SerializedName("ruleId") val id: Int,
    @SerializedName("uLink") val source: String,
    @SerializedName("dLink") val destination: String
)
