/*
 * Bundles a section's text for its normal, empty, error and loading states plus a refresh prompt;
 * nine strings are non-null, while the ID-card access label and the Survey2 block may be absent.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Silences the ConstructorParameterNaming check for the parameters below; it does not change how
 * JSON keys map.
 */
@Suppress("ConstructorParameterNaming")
data class GetMoreDone(
    @SerializedName("header") val header: String,
    @SerializedName("subheader") val subHeader: String,
    @SerializedName("note") val note: String,
    @SerializedName("emptyHeader") val emptyHeader: String,
    @SerializedName("emptyMessage") val emptyMessage: String,
    @SerializedName("errorHeader") val errorHeader: String,
    @SerializedName("errorMessage") val errorMessage: String,
    @SerializedName("tapToRefresh") val tapToRefresh: String,
    @SerializedName("loadingMessage") val loadingMessage: String,
    @SerializedName("memberIdCardAccessLabel") val memberIdCardAccessLabel: String?,
    @SerializedName("survey") val survey: Survey2?
)
