/*
 * Top-level JSON wrapper whose mychartNotificationMapperDetails array holds the mapping rules.
 */
package org.kp.m.fcm.mychartuniversallink.repository.response

import com.google.gson.annotations.SerializedName

data class MyChartNotificationMapperDetails(
    @SerializedName("mychartNotificationMapperDetails") val mapperList: List<MyChartDeepLinkMap>
)
