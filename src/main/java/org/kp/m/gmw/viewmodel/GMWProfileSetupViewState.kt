/*
 * Immutable screen state for a stepped profile-setup flow, holding texts, progress counts, the
 * questionnaire, the page index and next-button styling; progressText and statusOfTask derive from
 * currentProgress and maxProgress.
 */
package org.kp.m.gmw.viewmodel

import androidx.annotation.ColorRes
import org.kp.m.gmw.R
import org.kp.m.gmw.repository.remote.responsemodel.Questionnaire
import org.kp.m.gmw.viewmodel.itemstate.ButtonState

data class GMWProfileSetupViewState(
    val header: String? = "",
    val description: String = "",
    val taskHeader: String = "",
    val currentProgress: Int = 0,
    val nextButtonText: String = "",
    val previousButtonText: String = "",
    val maxProgress: Int = 6,
    val taskButtonState: ButtonState = ButtonState.NONE,
    val taskNextButtonEnabled: Boolean = false,
    val questionnaire: Questionnaire? = null,
    @ColorRes val taskNextButtonColor: Int = R.color.gmw_task_disabled_color,
    val currentPageIndex: Int = 0,
    val isFinished: Boolean = false,
    val isFirstTime: Boolean = false,
    val cardDescription: String = ""
) {

    /**
     * Builds a new two-element array on each read, current first, e.g. [2, 6] with the default
     * maximum.
     */
    val progressText: Array<Int>
        get() = arrayOf(currentProgress, maxProgress)

    fun statusOfTask(): Boolean {
        // True only on exact equality, so with maxProgress 6 a progress of 7 still returns false.
        return maxProgress == currentProgress
    }

}
