/*
 * Holds call-to-action text, an access label and an optional welcome text for a wayfinding
 * section. The welcome text comes from the key "welcome" and defaults to null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class WayfindingDetailContent(
    @SerializedName("ctaText")
    var ctaText: String = "",
    @SerializedName("accessLabel")
    var accessLabel: String = "",
    @SerializedName("welcome")
    var welcomeText: String? = null
)
