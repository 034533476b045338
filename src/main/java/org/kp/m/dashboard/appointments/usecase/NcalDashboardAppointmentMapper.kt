/*
 * Dashboard appointment mapper for NCal appointments, built only through its companion create
 * function. It uses the NCal date formatter and reads both the department and the provider name
 * from the same providerName field.
 */
package org.kp.m.dashboard.appointments.usecase

import com.google.gson.Gson
import java.text.SimpleDateFormat
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper
import org.kp.m.appts.model.appointments.ncal.NCalAppointment
import org.kp.m.commons.data.user.ProxyUserInfo
import org.kp.m.commons.util.DateFormatters.getInputFormatterNCAL
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private; callers go through create, which passes every argument straight
 * through in the same order.
 */
class NcalDashboardAppointmentMapper private constructor(
    userLocalRepository: ProxyUserInfo,
    gson: Gson,
    confirmAppointmentDelegate: ConfirmAppointmentHelper,
    appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
    killSwitch: KillSwitch,
    appointmentsAEMLocalRepository: AppointmentLocalStore,
    kaiserDeviceLog: KaiserDeviceLog
) : AppointmentsDashboardMapper(
    userLocalRepository,
    gson,
    confirmAppointmentDelegate,
    appointmentskillSwitchAndEntitlementRepository,
    killSwitch,
    appointmentsAEMLocalRepository,
    kaiserDeviceLog
) {
    override fun getAppointmentDateFormatter(): SimpleDateFormat = getInputFormatterNCAL()

    /**
     * Casts to NCalAppointment, so any other IAppointment makes this throw ClassCastException.
     */
    override fun getAppointmentType(appointment: IAppointment): AppointmentType = (appointment as NCalAppointment).type()

    /**
     * Only trailing whitespace is removed: "Clinic A  " becomes "Clinic A", while leading spaces
     * stay.
     */
    override fun getDepartmentName(appointment: IAppointment): String =
        appointment.providerName.trimEnd()

    /**
     * Returns the same value as getDepartmentName, so both labels show the trimmed providerName.
     */
    override fun getProviderName(appointment: IAppointment): String =
        appointment.providerName.trimEnd()

    companion object {
        // Takes the same parameter list as the constructor, so every instance is built in one
        // place.
        fun create(
            userLocalRepository: ProxyUserInfo,
            gson: Gson,
            confirmAppointmentDelegate: ConfirmAppointmentHelper,
            appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
            killSwitch: KillSwitch,
            appointmentsAEMLocalRepository: AppointmentLocalStore,
            kaiserDeviceLog: KaiserDeviceLog
        ): NcalDashboardAppointmentMapper = NcalDashboardAppointmentMapper(
            userLocalRepository, gson, confirmAppointmentDelegate,
            appointmentskillSwitchAndEntitlementRepository, killSwitch, appointmentsAEMLocalRepository, kaiserDeviceLog
        )
    }
}
