/*
 * Describes one reminder schedule row: its label, time, optional prescription info, description, a
 * checked flag and update text, each text paired with an Ada string.
 */
package org.kp.m.pharmacy.setreminder.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.setreminder.view.SetReminderSectionType

/**
 * The nullable flags default to showing the divider and time and hiding prescription info and
 * description unless a caller sets them.
 */
data class ReminderScheduleItemState(
    val label: String,
    val labelAda: String,
    val time: String,
    val timeAda: String,
    val prescriptionInfo: String?,
    val prescriptionInfoAda: String?,
    val description: String,
    val descriptionAda: String,
    val checked: Boolean,
    @DrawableRes val background: Int?,
    val dividerVisibility: Boolean? = true,
    val showTime: Boolean? = true,
    val showPrescriptionInfo: Boolean? = false,
    val showDescription: Boolean? = false,
    val prescriptionDetails: PrescriptionDetails?,
    val scheduleId: String,
    val updateText: String,
    val updateTextAda: String,
) : ViewTypeItem {
    override val viewType: SetReminderSectionType = SetReminderSectionType.REMINDERS
}
