/*
 * A Gson model that pairs a nullable title with a list of icon strings.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Ncqa(
    @SerializedName("ncqaTitle")
    val ncqaTitle: String?,
    @SerializedName("ncqaIcons")
    val ncqaIcons: List<String>
)
