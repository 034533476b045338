/*
 * Holds vaccination record copy: an access label, a header, and a URL with the title for its web
 * view.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class ViewVaccinationRecord (
    @SerializedName("accessLabel")
    val accessLabel: String?,

    @SerializedName("header")
    val header: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("webviewTitle")
    val webviewTitle: String?
)
