/*
 * Gson model pairing a MyChart ROMI section title with its list of RomiFeature entries.
 */
package org.kp.m.mmr.recordlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

internal data class MyChartROMI(
    @SerializedName("title") val title: String,
    @SerializedName("features") val features: List<RomiFeature>
)
