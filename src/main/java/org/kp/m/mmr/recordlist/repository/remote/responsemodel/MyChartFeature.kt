/*
 * Gson model of one MyChart feature, where only the id is non-null and the title, link,
 * description and both image fields may be absent.
 */
package org.kp.m.mmr.recordlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MyChartFeature(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "linkInfo") val linkInfo: String?,
    @SerializedName(value = "description") val description: String?,
    @SerializedName(value = "imageADA") val imageADA: String?,
    @SerializedName(value = "imageURL") val imageURL: String?
)
