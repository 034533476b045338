/*
 * Gson model of one ROMI feature entry, where every field is a required string except endPoint,
 * which may be absent.
 */
package org.kp.m.mmr.recordlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

internal data class RomiFeature(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "title") val title: String,
    @SerializedName(value = "description") val description: String,
    @SerializedName(value = "linkInfo") val linkInfo: String,
    @SerializedName(value = "endPoint") val endPoint: String?
)
