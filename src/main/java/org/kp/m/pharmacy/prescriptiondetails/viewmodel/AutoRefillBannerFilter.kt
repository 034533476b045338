/*
 * Predicate that matches view items whose section type is the auto-refill status banner.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel

import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

object AutoRefillBannerFilter : Function1<ViewTypeItem, Boolean> {
    /**
     * Compares by identity, so it matches only that exact enum constant.
     */
    override fun invoke(it: ViewTypeItem) =
        it.viewType === PrescriptionDetailSectionType.AUTO_REFILL_STATUS_BANNER
}
