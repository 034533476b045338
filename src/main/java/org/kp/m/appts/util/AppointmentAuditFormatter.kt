/*
 * Builds the text of appointment audit log entries from the signed-in session user and an
 * AppointmentInfo. Every label, prefix and type code picks its case in the same order:
 * proxy-delegate first, then guest, then patient. Proxy-delegate means the appointment's
 * relationshipId differs from the session user's guid. buildAuditLogDetails joins these pieces
 * with the region, patient name, date, time and app language into one sentence-style string.
 * prepareAppoinmentInfo makes an AppointmentInfo for the user's own current time and region.
 */
package org.kp.m.appts.util

import java.util.Date
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.util.DateFormatters
import org.kp.m.configuration.getAppLanguageOrDefault

object AppointmentAuditFormatter {

    /**
     * Returns the user's proxy-label full name, tagged as proxy-delegate or guest and ending in ".
     * ", or an empty string for a patient. A null appointmentInfo can only reach the guest or
     * empty case.
     */
    fun getProxyNamePrefix(appointmentInfo: AppointmentInfo?, isGuest: Boolean): String {
        return when {
            isProxyDelegate(appointmentInfo) -> {
                "Proxy-delegate name:   " + KpSessionManager.getInstance().user
                    .buildFullNameForProxyLabel() + ". "
            }

            isGuest -> {
                "GUEST name:  " + KpSessionManager.getInstance().user
                    .buildFullNameForProxyLabel() + ". "
            }

            else -> ""
        }
    }

    /**
     * Puts the role in front of typeCode; for example, a guest with typeCode "_X" gives "GUEST_X".
     */
    fun getUserTypeCode(
        appointmentInfo: AppointmentInfo,
        isGuest: Boolean,
        typeCode: String
    ): String {
        return when {
            isProxyDelegate(appointmentInfo) -> "PROXY_DELEGATE"
            isGuest -> "GUEST"
            else -> "PATIENT"
        } + typeCode
    }

    /**
     * Returns proxy patient type label
     */
    fun getPatientTypeLabel(appointmentInfo: AppointmentInfo?, isGuest: Boolean): String {
        return when {
            isProxyDelegate(appointmentInfo) -> return "Proxy-delegate"
            isGuest -> return "Guest"
            else -> "Patient"
        }
    }

    /**
     * Stamps the current time in the EPIC input format and copies the user's region and guid.
     * Because relationshipId then equals the user's guid, isProxyDelegate is false for the result.
     */
    fun prepareAppoinmentInfo(): AppointmentInfo {

        val appointmentInfo = AppointmentInfo()
        appointmentInfo.appointmentDateTime = DateFormatters.getInputFormatterEPIC().format(Date())
        appointmentInfo.setAppointmentRegion(KpSessionManager.getInstance().user.region)
        appointmentInfo.relationshipId = KpSessionManager.getInstance().user.guid
        return appointmentInfo
    }

    /**
     * appointmentDateTime must have text after a "T". The part before the first "T" becomes the
     * date, and the next part, up to any "Z", becomes the time, so "<date>T<time>Z" logs both.
     * With nothing after the "T", the lookup at index 1 throws.
     */
    fun buildAuditLogDetails(
        appointmentInfo: AppointmentInfo,
        isGuest: Boolean,
        patientName: String,
        typeCode: String,
        appointmentType: String?
    ): String {
        val apptDetails = StringBuilder()
        val appointmentDateTime =
            appointmentInfo.appointmentDateTime.split("T".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        val apptTime =
            appointmentDateTime[1].split("Z".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        apptDetails.append(getPatientTypeLabel(appointmentInfo, isGuest))
        apptDetails.append(typeCode)
        apptDetails.append("Region code:")
        apptDetails.append(appointmentInfo.region)
        apptDetails.append(". ")
        apptDetails.append(getProxyNamePrefix(appointmentInfo, isGuest))
        apptDetails.append("Patient name:")
        apptDetails.append(patientName)
        apptDetails.append(". ")
        apptDetails.append("Facility:(null). Clinic/Dept:(null). ")
        apptDetails.append("Appointment date:")
        apptDetails.append(appointmentDateTime[0])
        apptDetails.append(". ")
        apptDetails.append("Appointment time:")
        apptDetails.append(apptTime[0])
        apptDetails.append(". ")
        apptDetails.append("Time-zone: UTC. ")
        apptDetails.append("Language Preference: ")
        apptDetails.append(getAppLanguageOrDefault())
        apptDetails.append(". ")
        // The check compares against the enum constant's name, so appointmentType has to arrive as
        // that exact name string.
        if (appointmentType == IAppointment.SimplifiedType.GROUP_SESSION.name) {
            apptDetails.append("Video platform: Zoom")
            apptDetails.append(". ")
        }
        return apptDetails.toString()
    }

    fun isProxyDelegate(appointmentInfo: AppointmentInfo?): Boolean {
        return appointmentInfo != null && KpSessionManager
            .getInstance().user.guid != appointmentInfo.relationshipId
    }
}
