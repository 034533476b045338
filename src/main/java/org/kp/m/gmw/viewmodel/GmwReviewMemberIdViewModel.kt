/*
 * Drives the member-ID review task card. It reads the task's completion flag from GmwTaskUseCase,
 * picks the completed or incomplete content from GmwContentUseCases, and publishes a
 * GmwReviewMemberIdViewState. Completing the task sends setGMWTask as a stream and also sets the
 * local completion flag before the state is rebuilt, so the card switches at once. Clicks check
 * connectivity first and emit one-shot GmwViewAction events, and analytics names depend on the
 * completion flag as read at call time.
 */
package org.kp.m.gmw.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.gmw.R
import org.kp.m.gmw.repository.remote.responsemodel.TaskComplete
import org.kp.m.gmw.repository.remote.responsemodel.TaskInComplete
import org.kp.m.gmw.usecase.GmwContentUseCases
import org.kp.m.gmw.usecase.GmwTaskUseCase
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.network.NetworkConnectivity

class GmwReviewMemberIdViewModel(
    private val gmwTaskUseCaseImpl: GmwTaskUseCase,
    private val gmwProfileSetUpUseCase: GmwContentUseCases,
    private val connectivityService: NetworkConnectivity,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<GmwReviewMemberIdViewState, GmwViewAction>() {

    init {
        // Runs with the default false, so construction only renders the current state and never
        // marks the task completed.
        updateGmwReviewMemberTaskUI()
    }

    /**
     * Completed cards fill only the secondary button fields, and the primary ones keep their empty
     * defaults. The task number comes from formatting taskCardText with the one-based position,
     * e.g. a pageIndex of 0 gives 1.
     */
    private fun buildCompletedTaskState(data: TaskComplete) = GmwReviewMemberIdViewState(
        taskNumber = String.format(
            data.taskCardText, GMWTask.TASK_MEMBER_INFORMATION.pageIndex + 1
        ),
        taskHeader = data.taskCardTitle.title,
        taskDescription = data.taskCardIntro,
        taskBackground = R.drawable.background_rounded_corner_white_with_green_stroke,
        taskIcon = R.drawable.ic_success,
        taskStatusText = data.taskStatus,
        taskCompletionStatus = true,
        taskSecondaryButtonText = data.button.title,
        taskSecondaryButtonAccessLabel = data.button.access,
        iconAccessLabel = data.taskCardTitle.access
    )

    /**
     * Mirror of buildCompletedTaskState that fills only the primary button fields and uses the
     * plain background and the badge icon.
     */
    private fun buildIncompleteTaskState(data: TaskInComplete) = GmwReviewMemberIdViewState(
        taskNumber = String.format(
            data.taskCardText, GMWTask.TASK_MEMBER_INFORMATION.pageIndex + 1
        ),
        taskHeader = data.taskCardTitle.title,
        taskDescription = data.taskCardIntro,
        taskBackground = org.kp.mobile.core.R.drawable.background_rounded_corner_white,
        taskIcon = R.drawable.ic_member_badge_illustrative,
        taskStatusText = data.taskStatus,
        taskCompletionStatus = false,
        taskPrimaryButtonText = data.button.title,
        taskPrimaryButtonAccessLabel = data.button.access,
        iconAccessLabel = data.taskCardTitle.access
    )

    /**
     * Offline, nothing happens: no flag is set and no event is emitted. Online, the stream call
     * and the local flag update both run, and the state is rebuilt without waiting for the stream
     * to finish.
     */
    fun completeGMWReviewMemberTask() {
        if (connectivityService.isConnected()) {
            setTaskCompleted()
            updateGmwReviewMemberTaskUI(true)
        }
    }

    fun setTaskCompleted() {
        launchJobs(
            gmwTaskUseCaseImpl.setGMWTask(
                    GMWTask.TASK_MEMBER_INFORMATION
                ).iOSubscribeMainThreadObserve().subscribe()
        )
    }

    /**
     * Sets the flag only if it is not already set, so repeated completions make no second call;
     * false does nothing.
     */
    private fun updateTaskCompletion(isCompletion: Boolean) {
        if (isCompletion) {
            if (!gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_MEMBER_INFORMATION))
                gmwTaskUseCaseImpl.setTaskCompleted(GMWTask.TASK_MEMBER_INFORMATION)
        }
    }

    /**
     * Only the pharmacy branch records a click event; the notifications branch and the offline
     * error dialog record none.
     */
    fun onReviewMemberIdClicked() {
        if (connectivityService.isConnected()) {
            if (gmwProfileSetUpUseCase.isDmcKilled()) {
                mutableViewEvents.value = SingleEvent(GmwViewAction.NavigateToNotifications)
            } else {
                recordButtonClickEvent()
                mutableViewEvents.value =
                    SingleEvent(GmwViewAction.NavigateToPharmacy)
            }
        }else{
            mutableViewEvents.value = SingleEvent(GmwViewAction.ShowErrorDialog)
        }

    }

    /**
     * Reads the flag after updateTaskCompletion has run in updateGmwReviewMemberTaskUI, so a
     * completion just made already selects the completed content.
     */
    private fun updateViewState() {
        val gmwReviewMemberIdAemContent = gmwProfileSetUpUseCase.getGmwReviewMemberIdAemContent()
        mutableViewState.value =
            if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_MEMBER_INFORMATION)) {
                buildCompletedTaskState(gmwReviewMemberIdAemContent.complete)
            } else {
                buildIncompleteTaskState(gmwReviewMemberIdAemContent.inComplete)
            }
    }

    /**
     * Chooses the event name from the flag at call time; onReviewMemberIdClicked calls it just
     * before emitting the pharmacy navigation.
     */
    fun recordButtonClickEvent() {
        if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_MEMBER_INFORMATION)) {
            analyticsManager.recordClickEvent("gmw:review member id completed:review my member id again")
        } else {
            analyticsManager.recordClickEvent("gmw:review member id:review my member id")
        }
    }

    /**
     * The screen name follows the same completed or incomplete split as the view state.
     */
    fun recordScreenLoadEvent() {
        if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_MEMBER_INFORMATION)) {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "gmw", "gmw:review member id completed")
        } else {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "gmw", "gmw:review member id")
        }
    }

    /**
     * Order matters: the flag must be updated before updateViewState reads it, or a fresh
     * completion would still render the incomplete card.
     */
    fun updateGmwReviewMemberTaskUI(isCompletion: Boolean = false) {
        updateTaskCompletion(isCompletion)
        updateViewState()
    }
}
