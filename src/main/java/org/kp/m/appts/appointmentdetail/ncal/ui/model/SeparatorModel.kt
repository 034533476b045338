/*
 * Marks a separator row in the appointment detail list; its view type defaults to SEPARATOR and is
 * returned by getViewType.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailItem
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailViewType

data class SeparatorModel (
    private val viewType: AppointmentDetailViewType = AppointmentDetailViewType.SEPARATOR) : AppointmentDetailItem {
    override fun getViewType() = viewType
}
