/*
 * Holds the detail content of a card action: title, left and right text, a card header, nested
 * cardActions and a DynamicFooter, each null when the JSON omits it.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DynamicDetailAttribute(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("leftText")
    var leftText: String? = null,
    @SerializedName("rightText")
    var rightText: String? = null,
    @SerializedName("cardHeader")
    var cardHeader: String? = null,
    @SerializedName("cardActions")
    var cardActions: List<DynamicCardActions>? = null,
    @SerializedName("footer")
    var footer: DynamicFooter? = null
)
