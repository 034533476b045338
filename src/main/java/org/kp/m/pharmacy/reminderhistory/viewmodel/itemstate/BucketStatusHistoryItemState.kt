/*
 * Models one bucket-status row in the reminder history list. It carries a schedule's id, name and
 * action, a taken drawable, the reminders and prescription names, plus visibility flags for
 * prescriptions and the divider. It also holds two private ADA strings and exposes the one that
 * matches the action.
 */
package org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeActionsEnum
import org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeHistorySectionType
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder

data class BucketStatusHistoryItemState(
    val scheduleID: String,
    val scheduleName: String,
    private val prescriptionNames: List<String>,
    val action: RemindersToTakeActionsEnum,
    @DrawableRes val taken: Int,
    val isPrescriptionsVisible: Boolean,
    val allPrescriptionNames: String,
    val isDividerVisible: Boolean,
    private val selectedADA: String,
    private val unSelectedADA: String,
    val date: String,
    val reminders: List<Reminder>
) : ViewTypeItem {
    /**
     * Every instance reports BUCKET_STATUS, which marks this item's row kind within the list of
     * ViewTypeItem rows.
     */
    override val viewType = RemindersToTakeHistorySectionType.BUCKET_STATUS

    /**
     * Only TAKEN returns selectedADA. Every other action value returns unSelectedADA.
     */
    fun getCheckedADA(): String {
        return if (action == RemindersToTakeActionsEnum.TAKEN) selectedADA else unSelectedADA
    }
}
