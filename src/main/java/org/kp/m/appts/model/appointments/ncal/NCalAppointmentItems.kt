package org.kp.m.appts.model.appointments.ncal

import org.json.JSONObject
import org.kp.m.appts.appointmentlist.repository.remote.responsemodel.DemographicResponse

/**
 * Data holder class for NCAL appointments
 */
data class NCalAppointmentItems(
    val ncalAppointments: List<NCalAppointment>,
    val surgeryApptsJson: List<JSONObject>,
    val demographics: List<DemographicResponse>
)
