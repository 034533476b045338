/*
 * Gson-read quality link and its label; only the link can be read outside.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class QualityURL(
    @SerializedName("qualityLabel")
    private val qualityLabel: String,
    @SerializedName("qualityURL")
    val qualityURL: String
)
