/*
 * Groups card actions under an optional title, description and footer; a group with no cardActions
 * key yields a null list, not an empty one.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DynamicCareGapsGroups(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("footer")
    var footer: String? = null,
    @SerializedName("cardActions")
    var cardActions: List<DynamicCardActions>? = null
)
