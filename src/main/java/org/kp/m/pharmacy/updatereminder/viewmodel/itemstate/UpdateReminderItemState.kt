/*
 * Row model for editing one reminder, keyed by scheduleId, that carries labels, name, time and
 * note values, character counts and accessibility strings.
 */
package org.kp.m.pharmacy.updatereminder.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.updatereminder.view.UpdateReminderSectionType

/**
 * The same-time error strings are non-null and must be supplied even when isSameTimeError is
 * false.
 */
data class UpdateReminderItemState(
    val scheduleId: String,
    val reminderNameLabel: String,
    val reminderName: String,
    val reminderNameCount: Int,
    val timeLabel: String,
    val time: String,
    val sameTimeError: String,
    val sameTimeErrorADA: String,
    val isSameTimeError: Boolean,
    val noteLabel: String,
    val noteDescription: String,
    val noteInfoLabel: String,
    val noteCount: Int,
    val counterTextName: String,
    val counterTextNote: String,
    val reminderNameCountADA: String,
    val noteCountADA: String,
    val characterCountFormatADA: String,
) : ViewTypeItem {
    /**
     * This getter is fixed, so every instance reports UPDATE_REMINDER whatever its fields hold.
     */
    override val viewType: UpdateReminderSectionType
        get() = UpdateReminderSectionType.UPDATE_REMINDER
}
