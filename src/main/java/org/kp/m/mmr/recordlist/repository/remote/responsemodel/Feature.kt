/*
 * Gson model of one feature entry inside a medical record group; each property maps to the JSON
 * key given in its SerializedName.
 */
package org.kp.m.mmr.recordlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Feature(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("linkInfo") val linkInfo: String,
    @SerializedName("immunizationKeys") val immunizationKeys: List<String>?,
    @SerializedName("endPoint") val endPoint: String?,
    @SerializedName("description") val description: String?
)
