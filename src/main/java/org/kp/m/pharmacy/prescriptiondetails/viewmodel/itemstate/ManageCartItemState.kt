/*
 * Holds the state for the cart-management row: the add or remove button labels, drug and
 * disclaimer text, and the display and selection flags, along with the full PrescriptionDetails.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType

data class ManageCartItemState(
    val addOrRemoveCartButtonTextResId: String,
    val addOrRemoveCartButtonTextAdaResId: String,
    val drugName: String,
    val disclaimerText: String,
    val showBorder: Boolean,
    val prescriptionDetails: PrescriptionDetails,
    val isDrugImageAvailable: Boolean,
    val isSelected: Boolean,
    val isAfcCostEnabled: Boolean,
    val isLegacyTrialClaim: Boolean
) : ViewTypeItem {
    /**
     * This getter always returns MANAGE_CART and is not part of equality or copy.
     */
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.MANAGE_CART
}
