/*
 * Immutable snapshot of the cancel-reasons screen: four appointment info rows, the selectable
 * reasons, and flags for cancel progress and the continue button, replaced through copy on each
 * change.
 */
package org.kp.m.appts.epicappointmentcancelreasons.viewmodel

import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model.AppointmentInfoModel
import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model.CancelReasonItem

data class EpicCancelReasonsViewState(
    val isCancelInProgress: Boolean = false,
    val forInfoModel: AppointmentInfoModel,
    val whenInfoModel: AppointmentInfoModel,
    val withInfoModel: AppointmentInfoModel,
    val visitTypeInfoModel: AppointmentInfoModel,
    val cancelReasonItems: List<CancelReasonItem>? = null,
    val isContinueButtonEnabled: Boolean = false
)
