/*
 * Wraps one amount option row together with a message, a link text and a link visibility flag for
 * a hidden fill option.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class AmountOptions365ItemState(val amountOptionsItemState: AmountOptionsItemState,
                                     val messageForHiddenFillOption: String,
                                     val linkTextForHiddenFillOption: String,
                                     val isLinkVisible: Boolean) : ViewTypeItem {

    /**
     * Reports AMOUNT_OPTIONS_365 even though the wrapped AmountOptionsItemState reports
     * AMOUNT_OPTIONS on its own.
     */
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.AMOUNT_OPTIONS_365
}
