/*
 * Holds the state for the prescribed-by row: prescriber, date, instructions, notification and
 * message texts with their Ada variants, reminder flags, schedule times and an optional local
 * Reminder.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import androidx.annotation.DimenRes
import org.kp.mobile.core.R
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder

/**
 * Only the two padding parameters have defaults. Because they come first, callers must pass the
 * later arguments by name to rely on those defaults.
 */
data class PrescribedByItemState(
    @DimenRes
    val horizontalPadding: Int = R.dimen.xl_horizontal_spacing,
    @DimenRes
    val verticalPadding: Int = R.dimen.m_vertical_spacing,
    val disclaimer: String,
    val prescribedBy: String,
    val prescribedOn: String,
    val instructions: String,
    val instructionLabel: String,
    val instructionsAda: String,
    val prescriptionDetails: PrescriptionDetails,
    val manageNotification: String,
    val manageNotificationAda: String,
    val message: String,
    val messageAda: String,
    val rttChecked: Boolean,
    val showRTTSection: Boolean,
    val showRTTMessageNotification: Boolean,
    val isErrorVisible: Boolean,
    val isBucketSelected: Boolean,
    val isDividerVisible: Boolean,
    val scheduleTimeList: List<String>,
    val remindersLocalModel: Reminder?,
    val reminderToTakeSwitch: Boolean,
    val frequency: String?,
    val frequencyAda: String?
) : ViewTypeItem {
    /**
     * The row reports DRUG_RECOMMENDATION, not a prescribed-by type. As a getter, it is excluded
     * from equals and copy.
     */
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.DRUG_RECOMMENDATION
}
