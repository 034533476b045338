/*
 * Gson reads url and button objects plus two optional string-keyed maps of CopyMessage; JSON key
 * degraded fills the property named deprecated.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class KillswitchContent(
    @SerializedName("url")
    val url: Url,
    @SerializedName("button")
    val button: Button,
    @SerializedName("kill")
    val kill: Map<String, CopyMessage>?,
    @SerializedName("degraded")
    val deprecated: Map<String, CopyMessage>?
)
