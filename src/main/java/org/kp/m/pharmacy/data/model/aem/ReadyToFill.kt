/*
 * Holds nullable title text plus chevron and badge labels for a ready to fill section, parsed from
 * JSON by Gson.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/**
 * The single and multiple labels are separate keys, and the constructor has no defaults.
 */
data class ReadyToFill(
    @SerializedName("subTitle")
    var subTitle: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("singleRxChevronAccessLabel")
    var singleRxChevronAccessLabel: String?,
    @SerializedName("multipleRxChevronAccessLabel")
    var multipleRxChevronAccessLabel: String?,
    @SerializedName("singleRxBadgeAccessLabel")
    var singleRxBadgeAccessLabel: String?,
    @SerializedName("multipleRxBadgeAccessLabel")
    var multipleRxBadgeAccessLabel: String?
)
