/*
 * Builds the schedule-appointment task card and reacts to its buttons. Content from
 * GmwContentUseCases is mapped into a TaskCardViewState for the completed, skipped or incomplete
 * case and published through mutableViewState, while taps become one-shot GmwViewAction events.
 * Completion and skip calls first record the task state through gmwTaskUseCase and then rebuild
 * the card from its completed and skipped flags. Analytics names are picked from the same flags,
 * so they reflect whatever the use case reports at call time. The two tap handlers and the
 * completion call check connectivity before doing anything.
 */
package org.kp.m.gmw.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.R as CoreR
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

class GmwScheduleAppointmentViewModel(
    private val gmwTaskUseCase: GmwTaskUseCase,
    private val gmwProfileSetUpUseCase: GmwContentUseCases,
    private val connectivityService: NetworkConnectivity,
    private val kpSessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<TaskCardViewState, GmwViewAction>() {

    /**
     * Used for both the complete and the skipped content. taskCardText is a format string that
     * receives the task's one-based position, so a pageIndex of 2 is shown as 3. No secondary
     * button text is set, so it keeps the empty default.
     */
    fun mapCompletedTaskState(taskComplete: TaskComplete): TaskCardViewState = TaskCardViewState(
        taskNumber = String.format(taskComplete.taskCardText, GMWTask.TASK_SCHEDULE_APPOINTMENT.pageIndex + 1),
        taskHeader = taskComplete.taskCardTitle.title,
        taskDescription = taskComplete.taskCardIntro,
        taskStatusText = taskComplete.taskStatus,
        taskCompletionStatus = true,
        taskPrimaryButtonText = taskComplete.button.title,
        taskPrimaryButtonAccessLabel = taskComplete.button.access,
        iconAccessLabel = taskComplete.taskCardTitle.access,
        taskPrimaryButtonBackground = R.drawable.button_rounded_blue_bordered,
        taskIcon = R.drawable.ic_success,
        taskBackground = R.drawable.background_rounded_corner_white_with_green_stroke,
        taskPrimaryButtonTextColor = CoreR.color.blue_mild_kp
    )

    /**
     * Unlike the completed card, this fills both buttons, from button and button2, and uses the
     * solid blue primary button with white text.
     */
    fun mapIncompleteTaskState(taskInComplete: TaskInComplete): TaskCardViewState = TaskCardViewState(
        taskNumber = String.format(taskInComplete.taskCardText, GMWTask.TASK_SCHEDULE_APPOINTMENT.pageIndex + 1),
        taskHeader = taskInComplete.taskCardTitle.title,
        taskDescription = taskInComplete.taskCardIntro,
        taskStatusText = taskInComplete.taskStatus,
        taskCompletionStatus = false,
        taskPrimaryButtonText = taskInComplete.button.title,
        taskSecondaryButtonText = taskInComplete.button2.title,
        taskPrimaryButtonAccessLabel = taskInComplete.button.access,
        taskSecondaryButtonAccessLabel = taskInComplete.button2.access,
        iconAccessLabel = taskInComplete.taskCardTitle.access,
        taskPrimaryButtonBackground = R.drawable.button_rounded_blue_solid,
        taskIcon = R.drawable.ic_calender_illustrative,
        taskBackground = CoreR.drawable.background_rounded_corner_white,
        taskPrimaryButtonTextColor = CoreR.color.colorWhite
    )

    init {
        // With the default false, updateTaskCompletion changes nothing, so construction only
        // builds the card from the current flags.
        updateGmwScheduleAppointmentTaskUI()
    }

    /**
     * When offline this silently does nothing and emits no error event.
     */
    fun makeScheduleAppointmentTaskAsCompleted() {
        if (connectivityService.isConnected()) {
            setScheduleAppointmentTaskCompleted()
            updateGmwScheduleAppointmentTaskUI(true)
        }
    }

    fun skipScheduleAppointmentTask() {
        // The stream's result is ignored and the subscription is handed to launchJobs.
        launchJobs(
            gmwTaskUseCase.setGmwTaskSkip(GMWTask.TASK_SCHEDULE_APPOINTMENT).iOSubscribeMainThreadObserve().subscribe()
        )
    }

    fun setScheduleAppointmentTaskCompleted() {
        // Same pattern as the skip call, with the task-completion stream.
        launchJobs(
            gmwTaskUseCase.setGMWTask(GMWTask.TASK_SCHEDULE_APPOINTMENT).iOSubscribeMainThreadObserve().subscribe()
        )
    }

    /**
     * Branch order decides the target. An NCal user always goes to the profile, whatever the other
     * flags say. Next, a schedule-appointment feature that is not killed leads to notifications,
     * and an incomplete PCP information task leads to visits. Only the final contact-us branch
     * records click analytics.
     */
    fun onScheduleAppointmentClicked() {
        if (!connectivityService.isConnected()) {
            mutableViewEvents.value = SingleEvent(GmwViewAction.ShowErrorDialog)
            return
        }

        when {
            kpSessionManager.user.isNCalUser() -> mutableViewEvents.value = SingleEvent(GmwViewAction.NavigateToProfile)
            !gmwProfileSetUpUseCase.isScheduleAppointmentKilled() -> {
                mutableViewEvents.value = SingleEvent(GmwViewAction.NavigateToNotifications)
            }
            !gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_PCP_INFORMATION) -> {
                mutableViewEvents.value = SingleEvent(GmwViewAction.NavigateToVisits)
            }
            else -> {
                recordButtonClickEvent()
                mutableViewEvents.value = SingleEvent(GmwViewAction.ShowContactUs)
            }
        }
    }

    /**
     * The skip is recorded before the screen-load event, so the screen name is chosen after the
     * local skip flag has been updated.
     */
    fun onSkipClicked() {
        if (connectivityService.isConnected()) {
            skipScheduleAppointmentTask()
            updateGmwScheduleAppointmentSkipTaskUI(true)
            recordScreenLoadEvent()
            analyticsManager.recordClickEvent("gmw:schedule an appointment:skip this task")
        } else {
            mutableViewEvents.value = SingleEvent(GmwViewAction.ShowErrorDialog)
        }
    }

    /**
     * With isCompleted true, the task is marked completed when it is not yet completed, and also
     * when it is already completed but flagged as skipped. A task that is completed and not
     * skipped is left alone.
     */
    fun updateTaskCompletion(isCompleted: Boolean) {
        if (isCompleted) {
            when {
                !gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_SCHEDULE_APPOINTMENT) -> {
                    gmwTaskUseCase.setTaskCompleted(GMWTask.TASK_SCHEDULE_APPOINTMENT)
                }
                gmwTaskUseCase.isTaskSkipped(GMWTask.TASK_SCHEDULE_APPOINTMENT) -> {
                    gmwTaskUseCase.setTaskCompleted(GMWTask.TASK_SCHEDULE_APPOINTMENT)
                }
            }
        }
    }

    /**
     * A task that is already completed is never turned into a skipped one.
     */
    fun updateTaskSkipCompletion(isCompleted: Boolean) {
        if (isCompleted && !gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_SCHEDULE_APPOINTMENT)) {
            gmwTaskUseCase.setTaskSkipCompleted(GMWTask.TASK_SCHEDULE_APPOINTMENT)
        }
    }

    /**
     * The skipped flag is checked only inside the completed branch. So a task that is skipped but
     * not completed still gets the incomplete card, and a skipped card shares the completed look.
     */
    fun refreshViewState() {
        val gmwScheduleAppointmentAemContent = gmwProfileSetUpUseCase.getGmwScheduleAppointmentAemContent()
        mutableViewState.value = when {
            gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_SCHEDULE_APPOINTMENT) -> {
                when {
                    gmwTaskUseCase.isTaskSkipped(GMWTask.TASK_SCHEDULE_APPOINTMENT) -> {
                        mapCompletedTaskState(gmwScheduleAppointmentAemContent.skipped)
                    }
                    else -> mapCompletedTaskState(gmwScheduleAppointmentAemContent.complete)
                }
            }
            else -> mapIncompleteTaskState(gmwScheduleAppointmentAemContent.inComplete)
        }
    }

    /**
     * Uses the same three-way split as refreshViewState: skipped, completed, or not yet completed.
     */
    fun recordButtonClickEvent() {
        when {
            gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_SCHEDULE_APPOINTMENT) -> {
                when {
                    gmwTaskUseCase.isTaskSkipped(GMWTask.TASK_SCHEDULE_APPOINTMENT) -> {
                        analyticsManager.recordClickEvent("gmw:schedule an appointment:skipped")
                    }
                    else -> analyticsManager.recordClickEvent("gmw:schedule appointment complete:schedule appointment")
                }
            }
            else -> {
                analyticsManager.recordClickEvent("gmw:schedule an appointment")
            }
        }
    }

    /**
     * The flag chooses between the feature-not-available and PCP-not-selected event names.
     */
    fun recordPopupOkClickEvent(isFeatureNotAvailable: Boolean) {
        if (isFeatureNotAvailable) {
            analyticsManager.recordClickEvent("gmw:schedule an appointment:feature not available")
        } else {
            analyticsManager.recordClickEvent("gmw:schedule an appointment:PCP Not Selected")
        }
    }

    /**
     * Screen names follow the same completed and skipped split as the click events.
     */
    fun recordScreenLoadEvent() {
        when {
            gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_SCHEDULE_APPOINTMENT) -> {
                when {
                    gmwTaskUseCase.isTaskSkipped(GMWTask.TASK_SCHEDULE_APPOINTMENT) -> {
                        analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                            "gmw",
                            "gmw:schedule appointment:skipped"
                        )
                    }
                    else -> analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                        "gmw",
                        "gmw:schedule appointment:completed"
                    )
                }
            }
            else -> {
                analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                    "gmw",
                    "gmw:schedule appointment"
                )
            }
        }
    }

    fun updateGmwScheduleAppointmentSkipTaskUI(isCompleted: Boolean) {
        // The local skip flag is updated before the check below, so a refresh reads the new state.
        // For example, skipping while the card already shows taskCompletionStatus true leaves the
        // card untouched.
        updateTaskSkipCompletion(isCompleted)
        // Only rebuild the card when no state is shown yet or its completion status differs
        if ((viewState.value as TaskCardViewState?)?.taskCompletionStatus == null ||
            (viewState.value as TaskCardViewState?)?.taskCompletionStatus != isCompleted
        ) {
            refreshViewState()
        }
    }

    /**
     * Unlike the skip variant, this always rebuilds the card.
     */
    @VisibleForTesting
    fun updateGmwScheduleAppointmentTaskUI(isCompleted: Boolean = false) {
        updateTaskCompletion(isCompleted)
        refreshViewState()
    }
}
