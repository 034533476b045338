/*
 * Gson model whose Kotlin names differ from the JSON keys; for example, "screenTitle" fills
 * myChartTitle.
 */
package org.kp.m.notificationsettingsprovider.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Key matching is case-sensitive, so the JSON must spell "headerTitleADA" exactly as written here.
 */
data class MyChartNotificationAemResponse(
    @SerializedName("screenTitle")
    val myChartTitle: String,
    @SerializedName("screenTitleAda")
    val myChartTitleAda: String,
    @SerializedName("headerTitle")
    val myChartHeader: String,
    @SerializedName("headerTitleADA")
    val myChartHeaderAda: String,
)
