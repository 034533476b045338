/*
 * Holds the screen state for scheduling appointments: optional items, a loading flag, the header
 * and button labels and the raw AEM response.
 */
package org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel

import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ScheduleAppointmentsViewState(
    val scheduleAppointmentItems: List<ViewTypeItem>?,
    val loading: Boolean,
    val headerName: String?,
    val cancelLabel: String?,
    val backAccessLabel: String?,
    val enterPriseAemData: EnterpriseBookingAemResponse?
)
