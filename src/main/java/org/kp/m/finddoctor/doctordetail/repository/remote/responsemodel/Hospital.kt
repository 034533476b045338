/*
 * Holds one hospital parsed by Gson. Its address and phones reuse the shared Address and Phone
 * types, and distance is a nullable string that callers must parse.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Hospital(
    @SerializedName("address")
    val address: Address,
    @SerializedName("distance")
    val distance: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phones")
    val phones: List<Phone>,
    @SerializedName("qualityURLs")
    val qualityURLs: QualityURLs
)
