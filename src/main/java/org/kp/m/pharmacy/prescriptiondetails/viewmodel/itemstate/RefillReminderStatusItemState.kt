/*
 * Carries the refill-reminder section's texts and flags together with the prescription they belong
 * to, as one value reported under the REFILL_REMINDER view type.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType

/**
 * Callers must supply only switchText, switchTextAda, the two reminder flags, prescriptionDetails
 * and isGetScheduleSuccess; the other texts default to null and statusVisibility to false.
 */
data class RefillReminderStatusItemState(
    val switchText: String?,
    val switchTextAda: String?,
    val message: String? = null,
    val messageAda: String? = null,
    val manageNotification: String? = null,
    val statusVisibility: Boolean = false,
    val manageNotificationAda: String? = null,
    val rxNo: String? = null,
    val isReminderOpted: Boolean,
    val showRefillReminderManageText: Boolean,
    val prescriptionDetails: PrescriptionDetails,
    val isGetScheduleSuccess: Boolean
) : ViewTypeItem {
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.REFILL_REMINDER
}
