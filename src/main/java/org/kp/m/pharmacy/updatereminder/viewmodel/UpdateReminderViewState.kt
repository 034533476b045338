/*
 * Immutable snapshot of the update-reminder screen state. Every field has a default, so a
 * no-argument constructor call gives a state with saving disabled, nothing loading, no content and
 * an empty section list.
 */
package org.kp.m.pharmacy.updatereminder.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.aem.UpdateReminderScreen
import org.kp.m.pharmacy.updatereminder.usecase.SchedulesDetails

/**
 * The initial and updated schedule details are kept as separate nullable fields, and the section
 * list can hold any ViewTypeItem.
 */
data class UpdateReminderViewState(
    val isSaveButtonDisable: Boolean = true,
    val instructions: String? = null,
    val hasLimitReached: Boolean = false,
    val isInvalidChar: Boolean = false,
    val instructionLimit: Int = 0,
    val isLoading: Boolean = false,
    val content: UpdateReminderScreen? = null,
    val initialSchedules: SchedulesDetails? = null,
    val updatedSchedulesDetails: SchedulesDetails? = null,
    val updateReminderSectionList: List<ViewTypeItem> = listOf(),
)
