/*
 * Carries the nullable title and retry text shown in one error banner row of the medication list.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

data class AfcErrorItemState(
    val afcErrorTitle: String?,
    val afcRetryMessage: String?
) : ViewTypeItem {
    override val viewType get() = MedicationSectionType.AFC_ERROR_BANNER
}
