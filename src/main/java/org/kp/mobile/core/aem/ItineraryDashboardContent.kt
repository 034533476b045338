/*
 * Gson model for two nullable dashboard strings, greeting and welcome.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class ItineraryDashboardContent(
        @SerializedName("greeting")
        val greeting: String?,
        @SerializedName("welcome")
        val welcome: String?)
