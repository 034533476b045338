/*
 * Holds the immutable state for the profile setup hub screen: its texts, progress counters, task
 * button state, survey and health-needs data, and the hub list. Progress text is counted against
 * either a fixed maximum, 8 by default, or the task list size. Completion holds once progress
 * equals the task list size, or whenever isFromPEM is set. Of the texts, only header is nullable.
 */
package org.kp.m.gmw.viewmodel

import androidx.annotation.ColorRes
import org.kp.m.gmw.R
import org.kp.m.gmw.repository.remote.responsemodel.SpecialHealthNeeds
import org.kp.m.gmw.repository.remote.responsemodel.SurveyDetails
import org.kp.m.gmw.viewmodel.itemstate.ButtonState
import org.kp.m.gmw.viewmodel.itemstate.GmwHubViewState

/**
 * With currentProgress 3, getCurrentProgressText(true) yields [5, 8] from the default maxProgress.
 * With gmwTaskListSize 5, getCurrentProgressText(false) yields [2, 5]. If progress ever exceeded
 * the chosen total, the remaining count would be negative.
 */
data class GmwHubProfileSetupViewState(
    val congratulation: String = "",
    val header: String? = "",
    val description: String = "",
    val taskHeader: String = "",
    val currentProgress: Int = 0,
    val nextButtonText: String = "",
    val previousButtonText: String = "",
    val maxProgress: Int = 8,
    val gmwTaskListSize: Int = 0,
    val taskButtonState: ButtonState = ButtonState.NONE,
    val taskNextButtonEnabled: Boolean = false,
    val specialHealthNeeds: SpecialHealthNeeds? = null,
    val surveyDetails: SurveyDetails? = null,
    @ColorRes val taskNextButtonColor: Int = R.color.gmw_task_disabled_color,
    val currentPageIndex: Int = 0,
    val isFinished: Boolean = false,
    val isFirstTime: Boolean = false,
    val isFromPEM: Boolean = false,
    val cardDescription: String = "",
    val gmwAutoEnabledStateData: GMWPCDViewState? = null,
    val gmwHubListData: List<GmwHubViewState> = emptyList(),
    val currentState: Int = 0,
) {
    /**
     * Returns how many tasks are remaining and the total,
     * using maximum progress when useMaxProgress is set,
     * else the task list size
     */
    fun getCurrentProgressText(useMaxProgress: Boolean): Array<Int> =
        if (useMaxProgress) arrayOf(maxProgress - currentProgress, maxProgress) else arrayOf(gmwTaskListSize - currentProgress, gmwTaskListSize)

    /** Check whether all tasks are completed
     */
    val isAllTaskCompleted: Boolean
        get() = gmwTaskListSize == currentProgress || isFromPEM
}
