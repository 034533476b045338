/*
 * A Gson wrapper that holds the single block found under the doctorDetailsContent key.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class FindDoctorAemContent(
    @SerializedName("doctorDetailsContent")
    val doctorDetailsContent: DoctorDetailsAEMContent
)
