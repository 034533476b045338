/*
 * Forwards NCAL appointment scheduling and session ending straight to NCALAppointmentService,
 * adding no mapping, checks or threading, so each method's result type and error behaviour are
 * those of the service call.
 */
package org.kp.m.appts.presentation.usecase

import org.kp.m.appts.data.http.ncal.NCALAppointmentService
import org.kp.m.appts.data.http.ncal.NCALSessionInfo
import org.kp.m.appts.model.appointments.ncal.EndSessionRequest
import org.kp.m.appts.model.appointments.ncal.ScheduleAppointmentRequest

class NCalAppointmentUseCaseImpl(
    private val nCALAppointmentRepository: NCALAppointmentService
) : NCalAppointmentUseCase {

    override fun createNCalAppointment(
        sessionInfo: NCALSessionInfo,
        scheduleAppointment: ScheduleAppointmentRequest
    ) =
        nCALAppointmentRepository.postNCALScheduleAppointment(sessionInfo, scheduleAppointment)

    /**
     * Ending a session maps to the service's delete call, while creating an appointment maps to
     * its post call.
     */
    override fun endNCalAppointmentSession(
        sessionInfo: NCALSessionInfo,
        endAppointmentSession: EndSessionRequest
    ) =
        nCALAppointmentRepository.deleteNCALEndAppointmentSession(sessionInfo, endAppointmentSession)
}
