/*
 * Builds and publishes the contact-info task card. Its content comes from the content use case and
 * its completion flag from the task use case, and the card emits navigation events and analytics
 * on load and click. The constructor emits the first state, and updateTaskState or
 * completeGMWContactInfoTask re-emit it when completion changes. recordScreenLoadEvent stores the
 * hub flag that a later review click reuses, so it should run before that click.
 */
package org.kp.m.gmw.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.gmw.R
import org.kp.m.gmw.repository.remote.responsemodel.TaskComplete
import org.kp.m.gmw.repository.remote.responsemodel.TaskInComplete
import org.kp.m.gmw.usecase.GmwContentUseCases
import org.kp.m.gmw.usecase.GmwTaskUseCase
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.network.NetworkConnectivity

class GMWContactInfoViewModel(
    private val gmwTaskUseCaseImpl: GmwTaskUseCase,
    private val gmwProfileSetUpUseCase: GmwContentUseCases,
    private val connectivityService: NetworkConnectivity,
    private val analyticsManager: AnalyticsManager2
) : DisposableViewModel() {

    /**
     * Holds the last emitted card. updateTaskState reads its completion flag to decide whether to
     * emit again.
     */
    private val taskViewState by lazy { MutableLiveData<GMWContactInfoViewState>() }
    /**
     * Only recordScreenLoadEvent sets this, and onReviewContactInfoClicked reads it. It stays
     * false until a screen load is recorded.
     */
    private var isHubScreen = false

    val navigationLiveData: LiveData<SingleEvent<GmwViewAction>> get() = navigationEvents
    private val navigationEvents by lazy { MutableLiveData<SingleEvent<GmwViewAction>>() }

    val taskViewStateLiveData: LiveData<GMWContactInfoViewState> get() = taskViewState

    /**
     * With the default false, nothing is marked complete, and the null state forces a first emit
     * from stored completion.
     */
    init {
        updateTaskState()
    }

    /**
     * Passes the profile-information task as both arguments. The returned stream is subscribed
     * without callbacks and handed to launchJobs.
     */
    private fun updateProfileTask() {
        launchJobs(
            (gmwTaskUseCaseImpl.setGMWTask(GMWTask.TASK_PROFILE_INFORMATION, GMWTask.TASK_PROFILE_INFORMATION))
                .iOSubscribeMainThreadObserve().subscribe()
        )
    }

    private fun updateTaskCompletion(taskCompleted: Boolean) {
        if (taskCompleted) {
            val task = GMWTask.TASK_PROFILE_INFORMATION
            // The check keeps repeated completions from writing the flag again.
            if (!gmwTaskUseCaseImpl.isTaskCompleted(task)) {
                gmwTaskUseCaseImpl.setTaskCompleted(task)
            }
        }
    }

    /**
     * When isContactInfoKilled is true, only navigation to notifications happens, with no task
     * update or analytics.
     */
    fun onReviewContactInfoClicked() {
        if (gmwProfileSetUpUseCase.isContactInfoKilled()) {
            navigationEvents.value = SingleEvent(GmwViewAction.NavigateToNotifications)
        } else {
            updateProfileTask()
            recordButtonClickEvent(isHubScreen)
            navigationEvents.value = SingleEvent(GmwViewAction.NavigateToDashboard)
        }
    }

    /**
     * Emits only when no state exists yet or the shown completion flag differs from the argument.
     * Example: the card shows false and a call with true stores completion and emits the completed
     * card. A second call with true emits nothing.
     */
    fun updateTaskState(taskCompleted: Boolean = false) {
        updateTaskCompletion(taskCompleted)
        if (taskViewState.value == null || taskViewState.value?.taskCompletionStatus != taskCompleted) emitTaskViewState()
    }

    /**
     * Completed or incomplete content is chosen from the stored task flag, not from the argument
     * of updateTaskState.
     */
    private fun emitTaskViewState() {
        taskViewState.value = gmwProfileSetUpUseCase.gmwContactInfoAEMContent.run {
            if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION)) {
                mapCompletedTaskState(complete)
            } else {
                mapIncompleteTaskState(inComplete)
            }
        }
    }

    /**
     * Puts the button in the secondary slot and sets taskCompletionStatus true, which
     * updateTaskState compares against. The card number is pageIndex + 1, so a pageIndex of 2 is
     * formatted as 3.
     */
    private fun mapCompletedTaskState(taskComplete: TaskComplete): GMWContactInfoViewState {
        return GMWContactInfoViewState(
            taskNumber = String.format(
                taskComplete.taskCardText,
                GMWTask.TASK_PROFILE_INFORMATION.pageIndex + 1
            ),
            taskHeader = taskComplete.taskCardTitle.title,
            taskDescription = taskComplete.taskCardIntro,
            taskStatusText = taskComplete.taskStatus,
            taskBackground = R.drawable.background_rounded_corner_white_with_green_stroke,
            taskIcon = R.drawable.ic_success,
            taskSecondaryButtonText = taskComplete.button.title,
            iconAccessLabel = taskComplete.taskCardTitle.access,
            taskSecondaryButtonAccessLabel = taskComplete.button.access,
            taskCompletionStatus = true
        )
    }

    /**
     * Uses the primary button slot and leaves the background and completion flag at their
     * defaults.
     */
    private fun mapIncompleteTaskState(taskInComplete: TaskInComplete): GMWContactInfoViewState {
        return GMWContactInfoViewState(
            taskNumber = String.format(
                taskInComplete.taskCardText,
                GMWTask.TASK_PROFILE_INFORMATION.pageIndex + 1
            ),
            taskHeader = taskInComplete.taskCardTitle.title,
            taskDescription = taskInComplete.taskCardIntro,
            taskIcon = R.drawable.ic_clipboard_pencil,
            taskStatusText = taskInComplete.taskStatus,
            taskPrimaryButtonText = taskInComplete.button.title,
            iconAccessLabel = taskInComplete.taskCardTitle.access,
            taskPrimaryButtonAccessLabel = taskInComplete.button.access
        )
    }

    /**
     * Offline, this does nothing: the task is neither stored complete nor re-rendered.
     */
    fun completeGMWContactInfoTask() {
        if (connectivityService.isConnected()) {
            updateTaskState(true)
        }
    }

    /**
     * Chooses one of four click names from the hub flag and stored completion.
     */
    fun recordButtonClickEvent(isHubScreen: Boolean) {
        if (isHubScreen) {
            if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION))
                analyticsManager.recordClickEvent(REVIEW_MY_CONTACT_INFO_AGAIN)
            else
                analyticsManager.recordClickEvent(REVIEW_CONTACT_INFO)
        } else {
            if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION))
                analyticsManager.recordClickEvent(CLICK_EVENT_REVIEW_CONTACT_INFO_COMPLETED)
            else
                analyticsManager.recordClickEvent(CLICK_EVENT_REVIEW_CONTACT_INFO)
        }
    }

    /**
     * Saves the hub flag first, then records a view under the hub or gmw category, named by stored
     * completion.
     */
    fun recordScreenLoadEvent(isHubScreen: Boolean) {
        this.isHubScreen = isHubScreen
        if (isHubScreen) {
            if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION))
                analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                    GMW_HUB,
                    PEM_REVIEW_CONTACT_INFO_COMPLETE
                )
            else
                analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                    GMW_HUB,
                    PEM_REVIEW_CONTACT_INFO
                )
        } else {
            if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION))
                analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                    GMW,
                    GMW_REVIEW_CONTACT_INFO_COMPLETE
                )
            else
                analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                    GMW,
                    GMW_REVIEW_CONTACT_INFO
                )
        }
    }

    companion object {
        private const val GMW = "gmw"
        private const val GMW_HUB = "GMW PEM Hub"
        private const val CLICK_EVENT_REVIEW_CONTACT_INFO =
            "gmw:review your contact info:review contact info"
        private const val CLICK_EVENT_REVIEW_CONTACT_INFO_COMPLETED =
            "gmw:review your contact info completed:review contact info"
        private const val PEM_REVIEW_CONTACT_INFO = "GMW PEM Hub:Review Contact Info"
        private const val PEM_REVIEW_CONTACT_INFO_COMPLETE = "GMW PEM Hub:Contact Info Completed"
        private const val GMW_REVIEW_CONTACT_INFO = "gmw:review your contact info"
        private const val GMW_REVIEW_CONTACT_INFO_COMPLETE =
            "gmw:review your contact info completed"
        private const val REVIEW_CONTACT_INFO = "GMW PEM:Review Contact Info"
        private const val REVIEW_MY_CONTACT_INFO_AGAIN = "GMW PEM:review my contact info again"
    }
}
