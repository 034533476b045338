/*
 * Holds the display data for the auto-refill section of a prescription detail screen, and reports
 * AUTO_REFILL as its section type through ViewTypeItem. Most texts come paired with a second field
 * ending in Ada.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType

/**
 * Only rxNumber and the three Boolean flags are non-null. Every other text and prescriptionDetails
 * may be null, so readers must handle absent values.
 */
data class AutoRefillStatusItemState(
    val switchText: String?,
    val switchTextAda: String?,
    val message: String?,
    val messageAda: String?,
    val updatePhoneNumber: String?,
    val updatePhoneNumberAda: String?,
    val disclaimerMessage: String?,
    val disclaimerMessageAda: String?,
    val rxNumber: String,
    val learnMoreAutoRefillLink: String?,
    val learnMoreAutoRefillLinkADA: String?,
    val prescriptionDeliveredInfo: String?,
    val prescriptionDeliveredInfoAda: String?,
    val isAutoRefillOpted: Boolean,
    val isAutoRefillSetUpEntitled: Boolean,
    val autoRefillButtonText: String?,
    val isAutoRefillButtonSelected: Boolean,
    val prescriptionDetails: PrescriptionDetails?,
) : ViewTypeItem {
    /**
     * This is a body getter, not a constructor property, so it is the same for every instance and
     * is left out of equals, hashCode, toString and copy.
     */
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.AUTO_REFILL
}
