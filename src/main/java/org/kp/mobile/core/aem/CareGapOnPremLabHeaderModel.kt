/*
 * Carries the labs section texts that Gson maps from JSON; its fields are var, so holders can
 * change them after parsing.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CareGapOnPremLabHeaderModel(
    @SerializedName("header")
    var header: String,

    @SerializedName("subheader")
    var subHeader: String,

    @SerializedName("accessLabel")
    var accessLabel: String,

    @SerializedName("emptyMessage")
    var emptyMessage: String,
)
