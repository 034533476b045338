/*
 * Holds non-null title and subtitle text plus an enrollment flag for the auto refill status
 * banner, which reports one fixed section type.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class AutoRefillStatusBannerItemState(val title: String, val subTitle: String, val isEnrolled: Boolean) : ViewTypeItem {
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.AUTO_REFILL_STATUS_BANNER
}
