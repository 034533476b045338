/*
 * Holds the display values for the prescription detail section, most texts paired with an ADA
 * variant, and reports the RX_DETAIL view type.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import androidx.annotation.DimenRes
import org.kp.mobile.core.R
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType

data class RxDetailItemState(
    val rxNumber: String?,
    val rxNumberADA: String?,
    val userName: String?,
    val userNameADA: String?,
    val prescribedBy: String?,
    val prescribedByADA: String?,
    val prescribedOn: String?,
    val prescribedOnADA: String?,
    val copayAmount: String?,
    val lastCopayVisibility: Boolean,
    val howCopayCalculatedLink: String?,
    val howCopayCalculatedLinkAda: String?,
    val lastRefillOn: String,
    val lastRefillOnAda: String,
    val refillRemaining: String,
    val refillRemainingAda: String,
    val isFirstFillPrescription: Boolean,
    val isRARPrescription: Boolean,
    @DimenRes val topMarginRes: Int = if (isRARPrescription) R.dimen.m_vertical_spacing else 0
) : ViewTypeItem {
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.RX_DETAIL
}
