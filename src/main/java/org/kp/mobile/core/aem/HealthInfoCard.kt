/*
 * Every property defaults to an empty string, so the class also gets a no-argument constructor;
 * the JSON key id fills healthInfoId.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class HealthInfoCard(
    @SerializedName("id") val healthInfoId: String = "",
    @SerializedName("endPoint") val endPoint: String = "",
    @SerializedName("header") val header: String = "",
    @SerializedName("subText") val subText: String = "",
    @SerializedName("target") private val target: String = ""
)
