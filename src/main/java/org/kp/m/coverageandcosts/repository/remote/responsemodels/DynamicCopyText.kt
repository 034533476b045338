/*
 * Gson model holding four required text fields; the JSON key docType is read into bannerType and
 * button into buttonText.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class DynamicCopyText(
    @SerializedName("docType")
    val bannerType: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("button")
    val buttonText: String
)
