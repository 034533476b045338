/*
 * Holds the mail order label, its price detail text and a flag for showing that detail, all under
 * one fixed section type.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class AmountOptionsMailOrderItemState(
    val mailOrderLabel: String?,
    val mailOrderPriceDetailVisibility: Boolean,
    val mailOrderPriceDetail: String?
) : ViewTypeItem {
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.AMOUNT_OPTIONS_MAIL_ORDER
}
