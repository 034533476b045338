/*
 * Carries a nullable title and subtitle for one auto-refill status banner row in the medication
 * list.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

data class AutoRefillStatusBannerItemState(
    val title: String?,
    val subTitle: String?
) : ViewTypeItem {
    override val viewType get() = MedicationSectionType.AUTO_REFILL_STATUS_BANNER
}
