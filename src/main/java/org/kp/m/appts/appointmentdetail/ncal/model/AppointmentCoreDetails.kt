/*
 * Groups the details of one appointment into a single immutable value. All eight properties must
 * be supplied and none may be null.
 */
package org.kp.m.appts.appointmentdetail.ncal.model

import org.kp.m.appts.data.model.AppointmentType

data class AppointmentCoreDetails(
    val appointmentType: AppointmentType,
    val appointmentBasicDetails: AppointmentBasicDetails,
    val preCheckInInfo: PreCheckInInfo,
    val confirmationInfo: ConfirmationInfo,
    val caaps: NCalAppointmentActionState,
    val clinicAddress: Address,
    val proxyInfo: ProxyInfo,
    val relationshipId: String
)
