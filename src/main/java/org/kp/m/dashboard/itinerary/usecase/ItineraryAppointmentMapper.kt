/*
 * Maps a surgical-procedure DataResult to a SurgicalProcedureRcCard for one itinerary appointment.
 * It can be passed straight to a map step.
 */
package org.kp.m.dashboard.itinerary.usecase

import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse
import org.kp.mobile.core.DataResult
import org.kp.m.dashboard.itinerary.usecase.model.ItineraryAppointment
import org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard

class ItineraryAppointmentMapper(private val appointmentList: List<Appointment2>, private val useCase: ItineraryUseCaseImpl, private val itineraryAppointment: ItineraryAppointment): (DataResult<*>) -> SurgicalProcedureRcCard {
    override operator fun invoke(it: DataResult<*>): SurgicalProcedureRcCard {
        // The use case builds the card only when the appointment list is non-empty and the result
        // is a Success. Any other result, or an empty list, yields a hidden card. A Success whose
        // data is not a SurgicalProcedureResponse throws ClassCastException at the cast.
        return if (appointmentList.isNotEmpty() && it is DataResult.Success) {
            useCase.buildSurgicalProcedureRcCard(it.data as SurgicalProcedureResponse, itineraryAppointment)
        } else {
            SurgicalProcedureRcCard(
                isSurgicalProcedureRcCardVisible = false
            )
        }
    }
}
