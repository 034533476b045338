/*
 * Describes a feature with a title and description; the JSON key cardActions is read into the
 * singular-named property cardAction.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DynamicFeature(
    @SerializedName("cardActions")
    var cardAction: List<DynamicCardActions>? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("title")
    var title: String? = null
)
