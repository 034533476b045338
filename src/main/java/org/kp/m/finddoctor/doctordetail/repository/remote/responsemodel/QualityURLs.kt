/*
 * Holds the qualityURL JSON array, read by Gson, as QualityURL entries.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class QualityURLs(
    @SerializedName("qualityURL")
    val qualityURL: List<QualityURL>
)
