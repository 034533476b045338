/*
 * Describes one selectable amount option with its texts and its selection and radio button flags.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class AmountOptionsItemState(
    val quantity: String?,
    val daysOfSupply: String?,
    val daysOfSupplyValue: String?,
    var isSelected: Boolean,
    val estimatedCopay: String?,
    val daysOfSupplyADA: String?,
    var isRadioButtonVisible: Boolean
) : ViewTypeItem {
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.AMOUNT_OPTIONS
}
