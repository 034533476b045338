/*
 * Carries the data for the drug image and specification section, reported as DRUG_IMAGE. Unlike
 * the other item states, it needs non-null PrescriptionDetails and LastDispensedRxInfo. It
 * combines badge texts with colour resource ids for the new-prescription badge.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import androidx.annotation.ColorRes

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType

data class DrugImageAndSpecificationItemState(
    val imageUrl: Boolean,
    val shapeValue: Boolean,
    val drugName: String?,
    val prescriptionDetails: PrescriptionDetails,
    val lastDispensedRxInfo: LastDispensedRxInfo,
    val expandImageLabel: String?,
    val expandImageAda: String?,
    val moreRxLabel: String?,
    val moreRxLabelAda: String?,
    val moreRxVisibility: Boolean,
    val isNotMailable: Boolean,
    val badgeTitle: String,
    val isNewPrescriptionBadgeVisible: Boolean,
    val newPrescriptionBadgeLabel: String?,
    val newPrescriptionBadgeADA: String?,
    @ColorRes val newPrescriptionBackgroundColor: Int,
    @ColorRes val newPrescriptionTextColor: Int,
    val eligibleForAutoRefillBadge: String,
    val eligibleForAutoRefillBadgeADA: String,
    val isEligibleForAutoRefill: Boolean
) : ViewTypeItem {
    /**
     * A computed getter, so every instance reports DRUG_IMAGE and equality ignores it.
     */
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.DRUG_IMAGE
}
