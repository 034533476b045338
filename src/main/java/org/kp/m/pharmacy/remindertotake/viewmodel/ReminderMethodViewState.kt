/*
 * Immutable UI state for the reminder-method screen; every field except reminderMethodContentModel
 * has a default, so each construction must pass that one, possibly as null.
 */
package org.kp.m.pharmacy.remindertotake.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class ReminderMethodViewState(
    val isLoading: Boolean = false,
    val nextButtonEnable: Boolean = false,
    val isDeviceLevelNotificationEnabled: Boolean = false,
    val reminderMethodContentModel: ReminderMethodContentModel?,
    val isDialogShown: Boolean? = false,
    val reminderMethodsList: List<ViewTypeItem>? = null
)
