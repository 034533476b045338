/*
 * Dashboard appointment mapper for Epic appointments. It supplies the Epic date formatter and
 * derives the appointment type, department name and provider name. For both names it prefers the
 * providers list over the single providerName field.
 */
package org.kp.m.dashboard.appointments.usecase

import com.google.gson.Gson
import java.text.SimpleDateFormat
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.epicappointmentconfirm.ConfirmAppointmentHelper
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.m.appts.util.AppointmentUtil
import org.kp.m.commons.data.user.ProxyUserInfo
import org.kp.m.commons.util.DateFormatters.getInputFormatterEPIC
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.mdk.log.KaiserDeviceLog

class EpicDashboardAppointmentMapper(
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

    override fun getAppointmentDateFormatter(): SimpleDateFormat = getInputFormatterEPIC()

    /**
     * Casts to AppointmentEpic, so passing any other IAppointment throws ClassCastException.
     */
    override fun getAppointmentType(appointment: IAppointment): AppointmentType = (appointment as AppointmentEpic).type()

    /**
     * With providers present, the AppointmentUtil extension picks the name. With an empty list,
     * providerName stands in for the department as well.
     */
    override fun getDepartmentName(appointment: IAppointment): String = if (appointment.providers.isNotEmpty()) {
        with(AppointmentUtil) { appointment.providers.getDepartmentName() }
    } else {
        appointment.providerName
    }

    /**
     * Uses the same fallback as getDepartmentName: an empty providers list yields providerName
     * unchanged.
     */
    override fun getProviderName(appointment: IAppointment): String = if (appointment.providers.isNotEmpty()) {
        with(AppointmentUtil) { appointment.providers.getProviderName() }
    } else {
        appointment.providerName
    }
}
