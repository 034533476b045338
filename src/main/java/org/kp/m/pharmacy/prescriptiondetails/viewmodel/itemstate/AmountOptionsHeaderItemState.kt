/*
 * Holds header text for the amount options section.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Unlike the footer, the header has no default and must be passed, even as null.
 */
data class AmountOptionsHeaderItemState(val header: String?) : ViewTypeItem {
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.AMOUNT_OPTIONS_HEADER
}
