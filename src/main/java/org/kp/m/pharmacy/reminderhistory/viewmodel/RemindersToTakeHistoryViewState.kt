/*
 * Holds the reminder history screen state: loading and empty flags, optional screen content from
 * RemindersToTakeHistoryScreen, and the ordered row items to render.
 */
package org.kp.m.pharmacy.reminderhistory.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.aem.RemindersToTakeHistoryScreen

data class RemindersToTakeHistoryViewState(
    val isLoading: Boolean = false,
    val isEmptyState: Boolean = false,
    val content: RemindersToTakeHistoryScreen? = null,
    val remindersToTakeHistorySectionList: List<ViewTypeItem> = listOf()
)
