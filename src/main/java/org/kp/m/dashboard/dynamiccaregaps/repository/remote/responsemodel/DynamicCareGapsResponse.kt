/*
 * Top level of the dynamic care gaps reply, holding lists of groups and features, with version
 * defaulting to 0 when absent.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DynamicCareGapsResponse(
    @SerializedName("version")
    var version: Int = 0,
    @SerializedName("groups")
    var groups: List<DynamicCareGapsGroups>? = null,
    @SerializedName("features")
    var features: List<DynamicFeature>? = null
)
