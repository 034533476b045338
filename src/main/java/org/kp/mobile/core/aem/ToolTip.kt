/*
 * Holds a tooltip message and its access label, both read from JSON by Gson.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class ToolTip(
    @SerializedName("accessLabel")
    val accessLabel: String,
    @SerializedName("message")
    val message: String
)
