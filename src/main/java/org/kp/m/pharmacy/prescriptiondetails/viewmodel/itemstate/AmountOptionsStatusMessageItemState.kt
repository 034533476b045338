/*
 * Holds a status message for the amount options section and its ADA variant, both nullable, under
 * one fixed section type.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class AmountOptionsStatusMessageItemState(val amountOptionsStatusMsg: String?,
                                               val amountOptionStatusMsgADA: String?) : ViewTypeItem {
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.AMOUNT_OPTIONS_STATUS_MSG
}
