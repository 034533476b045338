/*
 * Gson model of a titled group and the features listed under it.
 */
package org.kp.m.mmr.recordlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MedicalRecordGroup(
    @SerializedName("title") val title: String,
    @SerializedName("features") val featureList: List<Feature>
)
