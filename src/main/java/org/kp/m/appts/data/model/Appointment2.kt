/*
 * Holds everything shown for one appointment and orders appointments by their UTC start instant,
 * with the title breaking ties. Most fields are ready-made display strings or flags read by the
 * formatting extensions, and `compareTo` reads only `appointmentUtcDate` and `title`.
 */
package org.kp.m.appts.data.model

import androidx.annotation.DrawableRes
import java.time.ZoneId
import java.util.Date
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.appts.epicappointmentlist.SurgeryDetails
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil
import org.kp.m.core.time.zoneddatetime.compareTime

data class Appointment2 constructor(
     val type: AppointmentType,
     val docName: String,
     val departmentName: String,
     val docCredential: String,
     val time: String,
     val proxyLabel: List<String>,
    @DrawableRes val icon: Int,
     val dayOfWeek: String,
     val uniqueNCalID: List<String>? = emptyList(),
     val relationshipId: String? = "",
     val bookingReasonNote: String? = "",
     val isAppointmentPassed: Boolean = false,
     val contactID: String? = "",
     val title: String = "",
     val appointmentDateStr: String = "",
     val checkInStatusCode: Int = 1,
     val isSurgery: Boolean = false,
     val appointmentUtcDate: Date,
     val newQuestionnairesCount: Int = 0,
     val inProgressQuestionnairesCount: Int = 0,
     val isNCalAppointment: Boolean,
     val isVideoVisitNow: Boolean = false,
     val isVideoVisitHca: Boolean = false,
     val canJoinPexipVisit: Boolean = false,
     val canConfirmAppointment: Boolean = false,
     val confirmNowText: String,
     val appointmentInfo: AppointmentInfo?,
     val isPreVisitSmartSurveyEnabled: Boolean = false,
     val timeZoneId: ZoneId,
     val isThisAHealthClass: Boolean = false,
     val surgeryDetails: SurgeryDetails? = null,
     val ncalAppointmentEndTime: String = "",
     val ncalAppointmentStartTime: String = "",
) : Comparable<Appointment2> {


    // Orders by appointment time, then by title.
    override fun compareTo(other: Appointment2): Int {

        // Returning 0 for the same instance or for data-class equality (every constructor field
        // matches) keeps the ordering consistent with `equals` before any date conversion is done.
        if (this === other) return 0
        if (this == other) return 0

        val zonedDateTimeUtilInstance = ZonedDateTimeUtil
        // Both UTC dates go through the same `ZonedDateTimeUtil.new` conversion, so the two values
        // are compared on the same footing.
        val thisDate = zonedDateTimeUtilInstance.new(appointmentUtcDate)
        val thatDate = zonedDateTimeUtilInstance.new(other.appointmentUtcDate)
        val dateTimeCompare: Int = thisDate.compareTime(thatDate)
        // When the times compare equal, the order falls back to `String.compareTo` on titles,
        // which is case-sensitive. Two appointments that differ only in other fields but share a
        // time and title still compare as 0.
        if (dateTimeCompare == 0) {
            return title.compareTo(other.title)
        }
        return dateTimeCompare
    }
}
