/*
 * Immutable UI state of the set-reminder screen; with only vals, changes need a new instance, such
 * as one made by copy().
 */
package org.kp.m.pharmacy.setreminder.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.setreminder.usecase.model.RTTSchedule
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences

/**
 * Four fields lack defaults and must always be passed; isChecked may also be null.
 */
data class SetReminderViewState(
    val isLoading: Boolean = false,
    val contentModel: SetReminderContentModel? = null,
    val prescriptionDetails: PrescriptionDetails,
    val isChecked: Boolean? = false,
    val rttScheduleList: List<RTTSchedule>,
    val updatedRttScheduleList: List<RTTSchedule>,
    val frequencyUserPreferences: ReminderFrequencyUserPreferences,
    val reminderMethodsList: List<ViewTypeItem> = emptyList()
)
