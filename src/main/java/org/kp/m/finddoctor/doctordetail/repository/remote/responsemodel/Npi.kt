/*
 * A Gson model with three nullable strings (number, label and content), so each one may be absent
 * from the JSON.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Npi(
    @SerializedName("npiNumber")
    val npiNumber: String?,
    @SerializedName("npiLabel")
    val npiLabel: String?,
    @SerializedName("npiContent")
    val npiContent: String?
)
