/*
 * Gson model for a permission banner's message and the accessibility label of its close button.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class PermissionBannerDetailContent(

    @SerializedName("message")
    val message: String,

    @SerializedName("closeButtonAccessLabel")
    val closeButtonAccessLabel: String,
)
