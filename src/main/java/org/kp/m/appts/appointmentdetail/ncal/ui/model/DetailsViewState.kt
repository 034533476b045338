/*
 * Combines loading flags, killswitch flags and the loaded details UI model into one screen state,
 * and derives isNcalUxEnabled from them once, at construction.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

import org.kp.m.appts.data.model.AppointmentType

data class DetailsViewState(
    val isLoading: Boolean = false,
    val isQualtricsKillswitchDisabled: Boolean = false,
    val isLoadingForCancel: Boolean = false,
    val ncalAppointmentDetailsUiModel: NCalAppointmentDetailsUiModel? = null,
    val isNcalUXKillswitchEnabled: Boolean = false,
    val isNcalZoomEnabled: Boolean? = null,
) {
    /**
     * Set in the constructor, so copy() recomputes it. It is false when there is no model or type;
     * for example, ZOOM_GROUP with isNcalZoomEnabled null gives false.
     */
    val isNcalUxEnabled: Boolean =
        ncalAppointmentDetailsUiModel?.appointmentType?.let {
            when (it) {
                AppointmentType.VIDEO -> isNcalUXKillswitchEnabled
                AppointmentType.OFFICE -> isNcalUXKillswitchEnabled
                AppointmentType.ZOOM_GROUP -> isNcalZoomEnabled == true
                AppointmentType.ZOOM_ONE_ON_ONE -> isNcalZoomEnabled == true
                AppointmentType.ZOOM_HEALTH_CLASS -> isNcalZoomEnabled == true
                else -> false
            }
        } ?: false
}
