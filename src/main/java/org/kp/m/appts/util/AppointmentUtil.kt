package org.kp.m.appts.util

import android.content.ContentValues
import android.database.Cursor
import java.util.Date
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.m.appts.epicappointmentlist.Provider
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.util.DateFormatters
import org.kp.m.domain.models.proxy.Proxy

/**
 * Util Class
 */
object AppointmentUtil {

    /**
     * Method to get the appointment department
     */
    @JvmStatic
    fun List<Provider>.getDepartmentName(): String {
        val departmentNames: MutableList<String?> = ArrayList()
        for (provider: Provider? in this) {
            departmentNames.add(provider?.departmentName)
        }
        // Null providers or names are joined as "null", and ["A", "B"] gives "A,\nB".
        val formattedDepartment = departmentNames.joinToString(",\n")
        return formattedDepartment.trimEnd()
    }

    /**
     * Method to get the appointment provider
     */
    @JvmStatic
    fun List<Provider>.getProviderName(): String {
        val providersNames: MutableList<String?> = ArrayList()
        for (provider: Provider? in this) {
            providersNames.add(provider?.name)
        }
        val formattedProviders = providersNames.joinToString(",\n")
        return formattedProviders.trimEnd()
    }

    /**
     * To add the appointment
     */
    fun addAppointment(appointments: MutableList<IAppointment>, csr: Cursor, proxies: Map<String, Proxy>, providerList: List<Provider>) {
        var appointmentProviders = providerList
        appointments.add(AppointmentEpic(csr, proxies, appointmentProviders))
    }

    /**
     * Method to get the Epic date
     */
    fun getCurrentEpicDate(): Date {
        val epicInputDate = DateFormatters.getInputFormatterEPIC()
        // Formatting and re-parsing trims now to the Epic formatter's precision and zone, so it
        // compares like parsed Epic dates.
        return epicInputDate.parse(epicInputDate.format(Date()))
    }

    /**
     * Method to get the appointment details
     */
    fun getAppointmentDetails(appointmentList: List<Appointment2>, appointmentId: String): Appointment2? {
        // An id matches either the CSN id or the appointment id.
        var details = appointmentList.filter { appointmentId == it.appointmentInfo?.getAppointmentCsnId() || appointmentId == it.appointmentInfo?.getAppointmentID() }
        // return the appointment only when exactly one matches
        return if (details.size == 1) details[0] else null
    }
    fun Cursor.getAppointmentIndexId(): Int = getInt(getColumnIndex("_id"))

    /**
     * Builds the appointments from the cursor, collecting the providers of consecutive rows
     * that share the same "_id" into one appointment
     */
    fun getAppointmentsList(csr: Cursor, proxies: Map<String, Proxy>): List<IAppointment> {
        // Rows sharing an "_id" must be adjacent. For example, ids 5, 5, 7 give two appointments,
        // the first with two providers. An empty cursor gives an empty list.
        val appointments = ArrayList<IAppointment>()
        val appointmentProviders: MutableList<Provider> = ArrayList()
        var id = 0
        while (csr.moveToNext()) {
            // The first row always opens a group, so the initial id of 0 is never compared.
            if (csr.isFirst || id == csr.getAppointmentIndexId()) {
                appointmentProviders.add(Provider(csr))
                id = csr.getAppointmentIndexId()
            } else {
                // The appointment is read from the cursor's current row, so it steps back to the
                // last row of the finished group.
                csr.moveToPrevious()
                addAppointment(appointments, csr, proxies, appointmentProviders)
                csr.moveToNext()
                id = csr.getAppointmentIndexId()
                // The same list is handed to addAppointment and then cleared here for the next
                // group.
                appointmentProviders.clear()
                appointmentProviders.add(Provider(csr))
            }
            // The last row has no successor to close its group, so the open group is added here.
            if (csr.isLast) {
                addAppointment(appointments, csr, proxies, appointmentProviders)
            }
        }
        return appointments
    }

    /**
     * Method get the providers
     */
    fun getProviderContentValues(appointment: AppointmentEpic): List<ContentValues> {
        val providers = appointment.providers
        // One row per provider, each carrying the appointment's relationship id.
        val providerValues = ArrayList<ContentValues>(providers.size)
        for (provider in providers) {
            val row = ContentValues()
            row.put("address", provider.address)
            row.put("location_instructions", provider.locationInstructions)
            row.put("department_name", provider.departmentName)
            row.put("name", provider.name)
            row.put("provider_id", provider.id)
            row.put("provider_id_cid", provider.idCid)
            row.put("timezone_title", provider.timezoneTitle)
            row.put("phone", provider.phoneNumber)
            row.put("department_id", provider.providerDepartmentId)
            row.put("department_id_cid", provider.providerDepartmentIdCid)
            if (appointment.relationshipId != null) {
                row.put("entitlement_rel_id", appointment.relationshipId)
            } else {
                // With no relationship id, rows fall back to the session guId.
                row.put("entitlement_rel_id", KpSessionManager.getInstance().guId)
            }
            providerValues.add(row)
        }
        return providerValues
    }

    /**
     * Method to check the start time of the appoinments
     */
    fun isAppointmentStartTimePassed(isUtcDateFormat: Boolean, appointment: Appointment2): Boolean {
        val dateFormatter = if (isUtcDateFormat) DateFormatters.getInputFormatterUtcNCAL() else DateFormatters.getInputFormatterEPIC()
        val apptDate = dateFormatter?.parse(appointment.appointmentDateStr)
        // This is false when no date is parsed, and a surgery never counts as passed.
        return apptDate?.let { isAppointmentUtcStartTimePassed(it, appointment.isSurgery, isUtcDateFormat) } ?: false
    }

    /**
     * Function to check if appointment UTC Start time has passed or not
     *
     * @param appointmentDate
     */
    fun isAppointmentUtcStartTimePassed(
        appointmentDate: Date,
        isSurgery: Boolean,
        isUtcDateFormat: Boolean
    ): Boolean {
        val currentUtcDate: Date = if (isUtcDateFormat) {
            val currentDate = Date()
            val formatter = DateFormatters.getInputFormatterUtcNCAL()
            // The current time is reformatted so both dates share the UTC formatter's precision
            // and zone.
            formatter.parse(formatter.format(currentDate)) as Date
        } else {
            getCurrentEpicDate()
        }
        return appointmentDate.before(currentUtcDate) && !isSurgery
    }

    /**
     * Function to compare 'now' with the appointment time
     * and check that it is within the grace period
     *
     * @param checkAfter
     * @param now
     * @param appointmentTimeInMillis    appointment date time
     * @param graceTimeBeforeInMillis
     * @param gracePeriodTimeAfterInMillis
     * @return true if 'now' is within the grace period
     */
    fun isAppointmentWithinGracePeriod(
        now: Long,
        appointmentTimeInMillis: Long,
        graceTimeBeforeInMillis: Long,
        gracePeriodTimeAfterInMillis: Long,
        checkAfter: Boolean
    ): Boolean {
        return if (checkAfter)
            // For a 10:00 appointment with 15 min before and 10 min after, this is true from 9:45
            // to 10:10. Without checkAfter it is true from 9:45 with no end.
            appointmentTimeInMillis - now <= graceTimeBeforeInMillis && now <= appointmentTimeInMillis + gracePeriodTimeAfterInMillis
        else
            appointmentTimeInMillis - now <= graceTimeBeforeInMillis
    }

    /**
     * Is appointment phase one or not
     */
    fun isPhaseOneAppointment(appointment: Appointment2, appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements): Boolean {
        return appointmentskillSwitchAndEntitlementRepository.isVideoVisitEvolutionEntitled(appointment.relationshipId)
                && appointment.appointmentInfo?.getVisitTypeCID().equals("1244")
    }

    /**
     * Checking If Videovisit Appointment/visit is phase2 video visit evolution
     *
     * @param appointment appointment to check
     * @return true if the member is entitled and the visit type and visit category match
     */
    fun isPhaseTwoAppointment(appointment: Appointment2, appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements): Boolean {
        var kpGlobalPermissionAllowed = false

        if (appointmentskillSwitchAndEntitlementRepository.isSecondPhaseZoomVVEEntitled(appointment.relationshipId)) {
            val visitTypeCID = appointment.appointmentInfo?.getVisitTypeCID()
            val visitCategory = appointment.appointmentInfo?.getVisitCategory()
            // Both the visit type and one of the three categories must match, or the result stays
            // false.
            kpGlobalPermissionAllowed = (visitTypeCID == "1244"
                    && ((visitCategory == "1201")
                    || (visitCategory == "1202")
                    || (visitCategory == "1203")))
        }
        return kpGlobalPermissionAllowed
    }
    fun String.replaceDate(): String {
        // For example, "10:00 AM" becomes "10 a.m." Every ":00" is removed, while "10:30 PM"
        // becomes "10:30 p.m."
        return replace(":00", "").replace("AM","a.m.").replace("PM","p.m.")
    }
}
