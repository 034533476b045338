/*
 * Carries two nullable text values and a border flag for one row, which reports a single fixed
 * section type through ViewTypeItem.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class AmountOptionSaveNewSelectionItemState(val saveNewSelectionButtonTextResId: String?,
                                                  val saveNewSelectionButtonTextAdaResId: String?,
                                                  val showBorder: Boolean) : ViewTypeItem {
    /**
     * Computed on each read, but always the same constant, whatever the field values are.
     */
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.AMOUNT_OPTIONS_SAVE_NEW_SELECTION
}
