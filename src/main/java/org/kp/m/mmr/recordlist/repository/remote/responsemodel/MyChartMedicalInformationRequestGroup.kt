/*
 * Gson model of a MyChart medical information request group, bundling its features with a title,
 * description, info title and image fields, of which only imageURL is nullable.
 */
package org.kp.m.mmr.recordlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

internal data class MyChartMedicalInformationRequestGroup(
    @SerializedName(value = "title") val title: String,
    @SerializedName(value = "features") val features: List<MyChartFeature>,
    @SerializedName(value = "description") val description: String,
    @SerializedName(value = "imageADA") val imageADA: String,
    @SerializedName(value = "imageURL") val imageURL: String?,
    @SerializedName(value = "infotitle") val infotitle: String
)
