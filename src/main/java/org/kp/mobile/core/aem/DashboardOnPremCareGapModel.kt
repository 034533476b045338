/*
 * Gson-mapped greeting, welcome, message and button text, all declared non-null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class DashboardOnPremCareGapModel(
    @SerializedName("greeting")
    val greeting: String,
    @SerializedName("welcome")
    val welcome: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("buttonText")
    val buttonText: String
)
