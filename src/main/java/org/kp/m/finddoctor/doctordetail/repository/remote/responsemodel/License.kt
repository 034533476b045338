/*
 * Holds one license record parsed by Gson. dsplText, type and state are non-null, while status and
 * issueDate may be null.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class License(
    @SerializedName("dsplText")
    val dsplText: String,
    @SerializedName("status")
    val status: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("issueDate")
    val issueDate: String?
)
