/*
 * Holds optional footer text for the amount options section under one fixed section type.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * The footer defaults to null when the argument is omitted.
 */
data class AmountOptionsFooterItemState(val footer: String? = null) : ViewTypeItem {
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.AMOUNT_OPTIONS_FOOTER
}
