/*
 * Carries the display state for a surgical procedure card; with all defaults it is invisible and
 * its text is empty.
 */
package org.kp.m.dashboard.itinerary.usecase.model

import org.kp.m.appts.data.model.Appointment2

data class SurgicalProcedureRcCard(
    val isSurgicalProcedureRcCardVisible: Boolean = false,
    val surgeryHeader: String? = "",
    val surgeryTitle: String? = "",
    val surgerySubtitle: String? = "",
    val surgeryAccesLabel: String? = "",
    val surgicalAppointmentCount: Int = 0,
    val surgicalAppointment: Appointment2? = null
)
