/*
 * Care companion page content as Gson maps it from JSON: the page headers, the proxy picker texts
 * and the list of features.
 */
package org.kp.m.carecompanion.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CareCompanion(
    @SerializedName("pageHeader")
    val pageHeader: String,

    @SerializedName("pageSubHeader")
    val pageSubHeader: String,

    @SerializedName("proxyPickerAccessLabel")
    val proxyPickerAccessLabel: String,

    @SerializedName("proxyPickerDescription")
    val proxyPickerDescription: String,

    @SerializedName("careCompanionFeatures")
    val careCompanionFeatures: List<CareCompanionFeature>
)
