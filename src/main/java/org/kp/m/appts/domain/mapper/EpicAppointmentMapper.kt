/*
 * Fills in the Epic-specific hooks of the appointment mapper. Department and provider names come
 * from the provider list when it is not empty, and from the appointment's own fields otherwise.
 * Dates are read with the Epic input formatter, and the comparator orders appointments by those
 * parsed dates. The type lookup casts to AppointmentEpic, so passing any other IAppointment throws
 * ClassCastException.
 */
package org.kp.m.appts.domain.mapper

import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.data.remote.AppointmentAemSource
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.m.appts.util.AppointmentUtil
import org.kp.m.commons.SessionManager
import org.kp.m.commons.data.user.ProxyUserInfo
import org.kp.m.commons.util.DateFormatters
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.mobile.core.compare
import org.kp.mdk.log.KaiserDeviceLog

class EpicAppointmentMapper(
        killSwitch: KillSwitch,
        userLocalRepository: ProxyUserInfo,
        gson: Gson,
        killSwitchEntitlementRepository: AppointmentEntitlements,
        kpSessionManager: SessionManager,
        confirmAppointmentDelegate: ConfirmAppointmentHelper,
        appointmentsAEMLocalRepository: AppointmentLocalStore,
        appointmentAEMRepository: AppointmentAemSource,
        kaiserDeviceLog: KaiserDeviceLog
) : AbstractAppointmentMapper(killSwitch, userLocalRepository, gson, killSwitchEntitlementRepository, kpSessionManager, confirmAppointmentDelegate, appointmentsAEMLocalRepository,
        appointmentAEMRepository, kaiserDeviceLog) {
    override fun getDepartmentName(appointment: IAppointment): String {
        // Falls back to the appointment's provider name when it has no providers
        return if (appointment.providers.isNotEmpty()) {
            with(AppointmentUtil) { appointment.providers.getDepartmentName() }
        } else {
            appointment.providerName
        }
    }

    /**
     * Uses the same fallback rule as getDepartmentName, falling back to the appointment's own
     * getProviderName when it has no providers.
     */
    override fun getProviderName(appointment: IAppointment): String {
        return if (appointment.providers.isNotEmpty()) {
            with(AppointmentUtil) { appointment.providers.getProviderName() }
        } else {
            appointment.getProviderName()
        }
    }

    override fun getAppointmentDateFormatter(): SimpleDateFormat {
        return DateFormatters.getInputFormatterEPIC()
    }

    override fun getAppointmentType(appointment: IAppointment): AppointmentType = (appointment as AppointmentEpic).type()

    /**
     * The custom getter builds a new Comparator on each access. Each comparison parses both date
     * strings again with the Epic formatter.
     */
    override val comparator: Comparator<IAppointment>
        get() = Comparator { former, latter ->
            compare(
                    getParsedDateTime(
                            former.getAppointmentDate()
                    ),
                    getParsedDateTime(
                            latter.getAppointmentDate()
                    )
            )
        }

    /**
     * An unparseable date string gives null instead of throwing, so the comparator passes null to
     * compare for that appointment.
     */
    fun getParsedDateTime(dateString: String): Date? =
            try {
                DateFormatters.getInputFormatterEPIC().parse(dateString)
            } catch (e: ParseException) {
                null
            }
}
