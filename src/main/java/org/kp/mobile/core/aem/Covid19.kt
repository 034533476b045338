/*
 * Holds Covid-19 content read from JSON, and every property of it may be null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * The booster entry binds to the key "Covid19 Booster", which contains a space, so its property
 * name cannot match the key.
 */
data class Covid19(
        @SerializedName("accessLabel")
        val accessLabel: String?,
        @SerializedName("Covid19 Booster")
        val covid19Booster: Covid19Booster?,
        @SerializedName("header")
        val header: String?,
        @SerializedName("title")
        val title: String?
)
