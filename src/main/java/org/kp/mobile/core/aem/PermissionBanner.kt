/*
 * Gson model for a permission banner's title and button labels; unlike the sibling models, all
 * four fields are declared non-null strings.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class PermissionBanner(

    @SerializedName("title")
    val title: String,

    @SerializedName("enableButtonTitle")
    val enableButtonTitle: String,

    @SerializedName("enableButtonAccessLabel")
    val enableButtonAccessLabel: String,

    @SerializedName("closeButtonAccessLabel")
    val closeButtonAccessLabel: String

)
