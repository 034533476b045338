/*
 * Holds the flags from the reply that tell which kind an appointment is, such as telephone, video,
 * surgery, webinar, health class or Zoom visit.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a nullable Boolean, so a missing key gives null rather than false, and checks
 * should use == true.
 */
data class AppointmentType2(
    @SerializedName("isThisATelephoneAppt")
    val isThisATelephoneAppt: Boolean?,
    @SerializedName("isThisAVideoAppt")
    val isThisAVideoAppt: Boolean?,
    @SerializedName("isThisASurgeryAppt")
    val isThisASurgeryAppt: Boolean?,
    @SerializedName("isThisAWebinarAppt")
    val isThisAWebinarAppt: Boolean?,
    @SerializedName("isThisAHealthClassAppt")
    val isThisAHealthClassAppt: Boolean?,
    @SerializedName("isThisZOOMHealthClass")
    val isThisZOOMHealthClass: Boolean?,
    @SerializedName("isThisZOOMGroupVisit")
    val isThisZOOMGroupVisit: Boolean?,
    @SerializedName("isThisZOOMOneOnOne")
    val isThisZOOMOneOnOne: Boolean?
) {
    /**
     * The label reads "AppointmentType", without the suffix, in logs.
     */
    override fun toString(): String {
        return "AppointmentType(isThisATelephoneAppt=$isThisATelephoneAppt, isThisAVideoAppt=$isThisAVideoAppt, " +
            "isThisASurgeryAppt=$isThisASurgeryAppt, isThisAWebinarAppt=$isThisAWebinarAppt, " +
            "isThisAHealthClassAppt=$isThisAHealthClassAppt, isThisZOOMHealthClass=$isThisZOOMHealthClass, " +
            "isThisZOOMGroupVisit=$isThisZOOMGroupVisit, isThisZOOMOneOnOne=$isThisZOOMOneOnOne)"
    }
}
