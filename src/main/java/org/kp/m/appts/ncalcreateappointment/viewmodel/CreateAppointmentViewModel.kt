/*
 * Answers whether the schedule-appointment feature is on by asking the injected entitlements
 * repository directly, with no state of its own.
 */
package org.kp.m.appts.ncalcreateappointment.viewmodel

import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.core.viewmodel.BaseViewModel2

class CreateAppointmentViewModel(
    private val killSwitchAndEntitlementRepository: AppointmentEntitlements,
) : BaseViewModel2<Any, Any>() {

    fun isKPScheduleAppointmentFeature(): Boolean {
        return killSwitchAndEntitlementRepository.isKPScheduleAppointmentFeature()
    }
}
