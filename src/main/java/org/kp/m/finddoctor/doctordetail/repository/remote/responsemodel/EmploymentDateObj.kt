/*
 * Gson model holding a joined year and its label, both optional raw strings.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class EmploymentDateObj(
    @SerializedName("yearJoined")
    val yearJoined: String?,

    @SerializedName("yearLabel")
    val yearLabel: String?
)
