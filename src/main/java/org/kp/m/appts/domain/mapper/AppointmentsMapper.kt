/*
 * Supplies NCal-specific rules to AbstractAppointmentMapper: how an appointment's type, display
 * names and date format are read, and how appointments are sorted. Instances come only from
 * create, which passes every dependency unchanged to the base class. The comparator uses two
 * parsers in this class. One keeps the full date and time, and the other is used to decide whether
 * two appointments share a day. Both turn an unparseable date into null instead of throwing.
 */
package org.kp.m.appts.domain.mapper

import com.google.gson.Gson
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.data.remote.AppointmentAemSource
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper
import org.kp.m.appts.model.appointments.ncal.NCalAppointment
import org.kp.m.commons.SessionManager
import org.kp.m.commons.data.user.ProxyUserInfo
import org.kp.m.commons.util.DateFormatters
import org.kp.mobile.core.compare
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.mdk.log.KaiserDeviceLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date

/**
 * The constructor is private, so the companion's create is the only way to build an instance.
 */
class AppointmentsMapper private constructor(
    killSwitch: KillSwitch,
    userLocalRepository: ProxyUserInfo,
    gson: Gson,
    appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
    kpSessionManager: SessionManager,
    confirmAppointmentDelegate: ConfirmAppointmentHelper,
    appointmentsAEMLocalRepository: AppointmentLocalStore,
    appointmentAEMRepository: AppointmentAemSource,
    kaiserDeviceLog: KaiserDeviceLog
) : AbstractAppointmentMapper(
    killSwitch,
    userLocalRepository,
    gson,
    appointmentskillSwitchAndEntitlementRepository,
    kpSessionManager,
    confirmAppointmentDelegate,
    appointmentsAEMLocalRepository,
    appointmentAEMRepository,
    kaiserDeviceLog
) {

    companion object {
        fun create(
            killSwitch: KillSwitch,
            userLocalRepository: ProxyUserInfo,
            gson: Gson,
            appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
            kpSessionManager: SessionManager,
            confirmAppointmentDelegate: ConfirmAppointmentHelper,
            appointmentsAEMLocalRepository: AppointmentLocalStore,
            appointmentAEMRepository: AppointmentAemSource,
            kaiserDeviceLog: KaiserDeviceLog
        ): AppointmentsMapper = AppointmentsMapper(
            killSwitch,
            userLocalRepository,
            gson,
            appointmentskillSwitchAndEntitlementRepository,
            kpSessionManager,
            confirmAppointmentDelegate,
            appointmentsAEMLocalRepository,
            appointmentAEMRepository,
            kaiserDeviceLog
        )
    }

    /**
     * The cast is unconditional, so every appointment given to this mapper must be an
     * NCalAppointment. Any other IAppointment throws ClassCastException.
     */
    override fun getAppointmentType(appointment: IAppointment): AppointmentType = (appointment as NCalAppointment).type()

    override fun getAppointmentDateFormatter(): SimpleDateFormat = DateFormatters.getInputFormatterNCAL()

    /**
     * Department name and provider name are both read from providerName. trimEnd drops only
     * trailing whitespace, so leading spaces stay.
     */
    override fun getDepartmentName(appointment: IAppointment): String = appointment.providerName.trimEnd()

    override fun getProviderName(appointment: IAppointment): String = appointment.providerName.trimEnd()

    /**
     * A new Comparator is built on each read of the property. Appointments on the same day are
     * ordered so that procedures come before other types, and only then does time of day decide.
     */
    override val comparator: Comparator<IAppointment> get() {

        // Example: a 9:00 office visit (former) and a 14:00 procedure (latter) on the same day
        // compare to 1, so the procedure sorts first despite its later time.
        return Comparator { former, latter ->
            if (compare(parseDayFloorDate(former.appointmentDate), parseDayFloorDate(latter.appointmentDate)) == 0) {
                // Same day: procedures come first, otherwise order by time
                when {
                    (former.type() == AppointmentType.PROCEDURE) and (latter.type() != AppointmentType.PROCEDURE) -> -1
                    (former.type() != AppointmentType.PROCEDURE) and (latter.type() == AppointmentType.PROCEDURE) -> 1
                    else -> compare(getParsedDateTime(former.appointmentDate), getParsedDateTime(latter.appointmentDate))
                }.exhaustive
            } else {
                // On different days, types are ignored and the full timestamps alone set the
                // order.
                compare(getParsedDateTime(former.appointmentDate), getParsedDateTime(latter.appointmentDate))
            }
        }
    }

    /**
     * Parses with the same NCAL input formatter that getAppointmentDateFormatter returns. It
     * returns null instead of throwing when the string does not match.
     */
    fun getParsedDateTime(dateString: String): Date? {
        return try {
            DateFormatters.getInputFormatterNCAL().parse(dateString)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Only the comparator uses this, to test whether two appointments fall on the same day. It
     * returns null if parsing fails or if get() yields no formatter.
     */
    fun parseDayFloorDate(dateStr: String): Date? {
        return try {
            DateFormatters.getInputFormatterDayFloor().get()?.parse(dateStr)
        } catch (e: ParseException) {
            null
        }
    }
}
