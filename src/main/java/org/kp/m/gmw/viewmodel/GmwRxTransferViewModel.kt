/*
 * Drives the prescription-transfer task card, which has three outcomes: incomplete, completed or
 * skipped. Each public action updates task flags through GmwTaskUseCase, then rebuilds
 * GmwRxTransferViewState from content chosen by those flags, with skipped content taking priority
 * inside the completed branch. Skipping and completing each send a stream call and also set a
 * local flag synchronously, so the card reflects the change before the stream finishes. Clicks
 * check connectivity first and emit one-shot GmwViewAction events, and analytics names follow the
 * same three-way split.
 */
package org.kp.m.gmw.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.gmw.R
import org.kp.m.gmw.repository.remote.responsemodel.TaskComplete
import org.kp.m.gmw.repository.remote.responsemodel.TaskInComplete
import org.kp.m.gmw.usecase.GmwContentUseCases
import org.kp.m.gmw.usecase.GmwTaskUseCase
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.network.NetworkConnectivity
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2

class GmwRxTransferViewModel(
    private val gmwTaskUseCaseImpl: GmwTaskUseCase,
    private val gmwProfileSetUpUseCase: GmwContentUseCases,
    private val connectivityService: NetworkConnectivity,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<GmwRxTransferViewState, GmwViewAction>() {

    init {
        // Uses the default false, so construction only renders the current flags and never
        // completes the task.
        updateGmwRxTransferTaskUI()
    }

    /**
     * Used for both the completed and the skipped content, since both arrive as TaskComplete. The
     * primary button switches to a bordered style with blue text, and the secondary fields stay
     * empty.
     */
    private fun buildCompletedTaskState(data: TaskComplete) = GmwRxTransferViewState(
        taskNumber = String.format(data.taskCardText, GMWTask.TASK_RX_TRANSFER.pageIndex + 1),
        taskHeader = data.taskCardTitle.title,
        taskDescription = data.taskCardIntro,
        taskBackground = R.drawable.background_rounded_corner_white_with_green_stroke,
        taskIcon = R.drawable.ic_success,
        taskStatusText = data.taskStatus,
        taskCompletionStatus = true,
        taskPrimaryButtonText = data.button.title,
        taskPrimaryButtonAccessLabel = data.button.access,
        iconAccessLabel = data.taskCardTitle.access,
        taskPrimaryButtonBackgroundRes = R.drawable.button_rounded_blue_bordered,
        taskPrimaryButtonTextColorRes = org.kp.mobile.core.R.color.blue_mild_kp
    )

    /**
     * This is the only state with a secondary button, taken from button2, and its primary button
     * is solid with white text.
     */
    private fun buildIncompleteTaskState(data: TaskInComplete) = GmwRxTransferViewState(
        taskNumber = String.format(data.taskCardText, GMWTask.TASK_RX_TRANSFER.pageIndex + 1),
        taskHeader = data.taskCardTitle.title,
        taskDescription = data.taskCardIntro,
        taskBackground = org.kp.mobile.core.R.drawable.background_rounded_corner_white,
        taskIcon = R.drawable.ic_pill_bottle_illustrative,
        taskStatusText = data.taskStatus,
        taskCompletionStatus = false,
        taskPrimaryButtonText = data.button.title,
        taskSecondaryButtonText = data.button2.title,
        taskPrimaryButtonAccessLabel = data.button.access,
        taskSecondaryButtonAccessLabel = data.button2.access,
        iconAccessLabel = data.taskCardTitle.access,
        taskPrimaryButtonBackgroundRes = R.drawable.button_rounded_blue_solid,
        taskPrimaryButtonTextColorRes = org.kp.mobile.core.R.color.colorWhite
    )

    /**
     * Sends the completion stream, then sets the local flag and rebuilds the state without waiting
     * for the stream to finish.
     */
    fun makeRxTransferTaskAsCompleted() {
        setRxTransferCompleted()
        updateGmwRxTransferTaskUI(true)
    }

    /**
     * Only sends the skip stream; the local flags and the view are updated separately by
     * applySkipStatus.
     */
    fun skipRxTransferTask() {
        launchJobs(
            gmwTaskUseCaseImpl.setGmwTaskSkip(
                    GMWTask.TASK_RX_TRANSFER
                ).iOSubscribeMainThreadObserve().subscribe()
        )
    }

    fun setRxTransferCompleted() {
        launchJobs(
            gmwTaskUseCaseImpl.setGMWTask(
                    GMWTask.TASK_RX_TRANSFER
                ).iOSubscribeMainThreadObserve().subscribe()
        )
    }

    /**
     * The click is recorded only on the entitled branch, after the navigation event is set; the
     * terms-of-use and offline branches record nothing.
     */
    fun onRxTransferClicked() {
        if (connectivityService.isConnected()) {
            if (gmwProfileSetUpUseCase.isRxTransferEntitled()) {
                mutableViewEvents.value = SingleEvent(GmwViewAction.NavigateToAppointments)
                recordButtonClickEvent()
            } else {
                mutableViewEvents.value = SingleEvent(GmwViewAction.ShowTermsOfUse)
            }

        } else {
            mutableViewEvents.value = SingleEvent(GmwViewAction.ShowErrorDialog)
        }

    }

    /**
     * The steps run in order: the skip stream is sent, then the local flags and the view are
     * updated, then the click and the screen view are recorded. Because of this order,
     * recordScreenLoadEvent reads the flags that applySkipStatus has just set.
     */
    fun onSkipClicked() {
        if (connectivityService.isConnected()) {
            skipRxTransferTask()
            applySkipStatus(true)
            analyticsManager.recordClickEvent("gmw:transfer rx:skip")
            recordScreenLoadEvent()
        } else {
            mutableViewEvents.value = SingleEvent(GmwViewAction.ShowErrorDialog)
        }

    }

    /**
     * When the task is already completed and not skipped, neither branch makes a call; false does
     * nothing.
     */
    private fun updateTaskCompletion(isCompletion: Boolean) {
        if (isCompletion) {
            if (!gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_RX_TRANSFER))
                gmwTaskUseCaseImpl.setTaskCompleted(GMWTask.TASK_RX_TRANSFER)
            // A skipped task also reports as completed, so turn it into a real completion
            else if (gmwTaskUseCaseImpl.isTaskSkipped(GMWTask.TASK_RX_TRANSFER))
                gmwTaskUseCaseImpl.setTaskCompleted(GMWTask.TASK_RX_TRANSFER)
        }
    }

    /**
     * Marks a skip only while the task is not yet completed, so skipping never overrides a real
     * completion.
     */
    private fun updateTaskSkipCompletion(isSkip: Boolean) {
        if (isSkip) {
            if (!gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_RX_TRANSFER))
                gmwTaskUseCaseImpl.setTaskSkipCompleted(GMWTask.TASK_RX_TRANSFER)
        }
    }

    /**
     * Example: with an incomplete card (taskCompletionStatus false) and isSkip true, the values
     * differ and the state is rebuilt; if the card already shows completed, no rebuild happens.
     * The cast expects viewState to hold this class's state or null.
     */
    fun applySkipStatus(isSkip: Boolean) {
        updateTaskSkipCompletion(isSkip)
        val currentValue = viewState.value as GmwRxTransferViewState?
        // Refresh the view only when there is no state yet or its completion status changed
        if (currentValue == null || currentValue.taskCompletionStatus != isSkip) {
            updateViewState()
        }
    }

    /**
     * The skipped flag is checked only inside the completed branch, so a skipped flag on an
     * incomplete task still shows the incomplete content.
     */
    private fun updateViewState() {
        val gmwRxTransferAemContent = gmwProfileSetUpUseCase.getGmwTransferPresciptionAemContent()
        mutableViewState.value = if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_RX_TRANSFER)) {
            if (gmwTaskUseCaseImpl.isTaskSkipped(GMWTask.TASK_RX_TRANSFER))
                buildCompletedTaskState(gmwRxTransferAemContent.skipped)
            else
                buildCompletedTaskState(gmwRxTransferAemContent.complete)
        } else {
            buildIncompleteTaskState(gmwRxTransferAemContent.inComplete)
        }
    }

    /**
     * Event names mirror the three cases of updateViewState and are read at call time, after the
     * navigation event has been set.
     */
    fun recordButtonClickEvent() {
        if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_RX_TRANSFER)) {

            if (gmwTaskUseCaseImpl.isTaskSkipped(GMWTask.TASK_RX_TRANSFER)) {
                analyticsManager.recordClickEvent("gmw:transfer rx skipped:transfer prescription")

            } else {
                analyticsManager.recordClickEvent("gmw:transfer rx completed:transfer another prescription")
            }
        } else {
            analyticsManager.recordClickEvent("gmw:transfer rx:transfer prescription")
        }

    }

    /**
     * Uses a fixed event name that does not depend on the task flags.
     */
    fun recordPopupOkClickEvent() {
        analyticsManager.recordClickEvent("gmw:transfer rx:feature not available")
    }

    /**
     * Screen names follow the same three-way split; after a skip, the skipped name is chosen
     * because its flags are already set.
     */
    fun recordScreenLoadEvent() {
        if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_RX_TRANSFER)) {
            if (gmwTaskUseCaseImpl.isTaskSkipped(GMWTask.TASK_RX_TRANSFER)) {
                analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "gmw", "gmw:transfer rx skipped"
            )
            } else {
                analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                    "gmw",            "gmw:transfer rx completed"
            )
            }
        } else {
            analyticsManager
                .recordScreenViewWithoutAppendingCategoryName("gmw", "gmw:transfer rx")
        }
    }

    /**
     * Exposed for tests. The flags must be updated before updateViewState reads them, or a fresh
     * completion would show the old card.
     */
    @VisibleForTesting
    fun updateGmwRxTransferTaskUI(isCompletion: Boolean = false) {
        updateTaskCompletion(isCompletion)
        updateViewState()
    }
}
