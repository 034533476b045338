/*
 * Holds one Gson-mapped response split into three nullable sections, each left null when its JSON
 * key is absent.
 */
package org.kp.m.finddoctor.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import org.kp.m.finddoctor.searchDoctor.repository.remote.responsemodel.RegionalAlertAemResponse

data class FindDoctorAemResponse(
        @SerializedName("findDoctorContent") val findDoctorContent: FindDoctorAEMContent?,
        @SerializedName("doctorsAndLocationsAlerts") val regionalAlertAEMResponse: RegionalAlertAemResponse?,
        @SerializedName("doctorDetailsContent") val doctorDetailsAEMContent: JsonElement?
)
