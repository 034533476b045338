/*
 * Bundles the status section's tracking, status and first-fill texts with their visibility and
 * entitlement flags and the prescription they describe, reported under the STATUS view type.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType

/**
 * trackingText is non-null, unlike statusText and orderTrackingLink, so a string must be supplied
 * even when isTrackingVisible is false.
 */
data class StatusItemState(
    val isDrugInfo: Boolean,
    val trackingText: String,
    val isTrackingVisible: Boolean,
    val statusText: String?,
    val orderTrackingLink: String?,
    val isFirstFillPrescription: Boolean,
    val firstFillPrescriptionMessage: String?,
    val isAutoRefillSetUpEntitled: Boolean,
    val prescriptionDetails: PrescriptionDetails
) : ViewTypeItem {
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.STATUS
}
