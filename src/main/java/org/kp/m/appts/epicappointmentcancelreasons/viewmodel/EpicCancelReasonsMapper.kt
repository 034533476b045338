/*
 * Builds the cancel-reasons view state from a CancelReasonsModel. Empty strings stand in for
 * missing fields, and reason titles are paired with reason ids by their position in the two lists.
 */
package org.kp.m.appts.epicappointmentcancelreasons.viewmodel

import org.kp.m.appts.appointmentdetail.epic.CancelReasonsModel
import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model.AppointmentInfoModel
import org.kp.m.appts.epicappointmentcancelreasons.viewmodel.model.CancelReasonItem

fun CancelReasonsModel.transformToEpicCancelReasonsViewState(): EpicCancelReasonsViewState {
    // All four info rows share one visibility flag, taken only from whether appointmentFor is
    // non-empty.
    val showLabels = !appointmentFor.isNullOrEmpty()
    return EpicCancelReasonsViewState(
        forInfoModel = AppointmentInfoModel(appointmentFor ?: "", showLabels),
        whenInfoModel = AppointmentInfoModel(appointmentDate?.replace("\n", " ") ?: "", showLabels),
        withInfoModel = AppointmentInfoModel(providerName ?: "", showLabels),
        visitTypeInfoModel = AppointmentInfoModel(appointmentReason ?: "", showLabels),
        cancelReasonItems = mapReasonItems(reasons, reasonsID)
    )
}

fun mapReasonItems(
    reasonsTextId: List<String>?,
    reasonsValueId: List<String>?
): List<CancelReasonItem> {
    // If either list is null the result is empty; otherwise the title at index i is paired with
    // the id at index i.
    return if (reasonsTextId != null && reasonsValueId != null) {
        val menuItems = ArrayList<CancelReasonItem>()
        reasonsTextId.forEachIndexed { index, reasonText ->
            menuItems.add(CancelReasonItem(reasonText, reasonsValueId[index]))
        }
        menuItems
    } else {
        emptyList()
    }
}
