package org.kp.m.gmw.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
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

class GmwBenefitSummaryViewModel(
    private val gmwTaskUseCaseImpl: GmwTaskUseCase,
    private val gmwProfileSetUpUseCase: GmwContentUseCases,
    private val connectivityService: NetworkConnectivity,
    private val kpsessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager2,
    private val buildConfiguration: BuildConfiguration
) : BaseViewModel2<GmwBenefitSummaryViewState, GmwViewAction>() {

    /**
     * Builds the first state from stored progress so the view has one before any user action.
     */
    init {
        updateGmwBenefitSummaryTaskUI()
    }

    /**
     * Skipped cards always use taskCardIntro, even for self-funded members. Both completed
     * variants hide the button for self-funded accounts.
     */
    private fun createSkippedViewState(complete: TaskComplete) = GmwBenefitSummaryViewState(
        taskNumber = String.format(
            complete.taskCardText,
            GMWTask.TASK_BENEFIT_SUMMARY.pageIndex + 1
        ),
        taskHeader = complete.taskCardTitle.title,
        taskDescription = complete.taskCardIntro,
        taskBackground = R.drawable.background_rounded_corner_white_with_green_stroke,
        taskIcon = R.drawable.ic_success,
        taskStatusText = complete.taskStatus,
        taskCompletionStatus = true,
        taskPrimaryButtonText = complete.button.title,
        taskPrimaryButtonAccessLabel = complete.button.access,
        iconAccessLabel = complete.taskCardTitle.access,
        taskPrimaryButtonBackground = R.drawable.button_rounded_blue_bordered,
        taskPrimaryButtonTextColor = CoreR.color.blue_mild_kp,
        taskButtonHidden = kpsessionManager.userAccount.isSelfFunded
    )

    /**
     * taskCardText is formatted with the one-based task number, e.g. a pageIndex of 1 yields 2.
     * Only this variant picks selfFundedTaskCardIntro.
     */
    private fun createCompleteViewState(complete: TaskComplete) = GmwBenefitSummaryViewState(
        taskNumber = String.format(
            complete.taskCardText,
            GMWTask.TASK_BENEFIT_SUMMARY.pageIndex + 1
        ),
        taskHeader = complete.taskCardTitle.title,
        taskDescription = if (kpsessionManager.userAccount.isSelfFunded) {
            complete.selfFundedTaskCardIntro
        } else complete.taskCardIntro,
        taskBackground = R.drawable.background_rounded_corner_white_with_green_stroke,
        taskIcon = R.drawable.ic_success,
        taskStatusText = complete.taskStatus,
        taskCompletionStatus = true,
        taskPrimaryButtonText = complete.button.title,
        taskPrimaryButtonAccessLabel = complete.button.access,
        iconAccessLabel = complete.taskCardTitle.access,
        taskPrimaryButtonBackground = R.drawable.button_rounded_blue_bordered,
        taskPrimaryButtonTextColor = CoreR.color.blue_mild_kp,
        taskButtonHidden = kpsessionManager.userAccount.isSelfFunded
    )

    /**
     * Only this card sets the secondary button, and its buttons are never hidden.
     */
    private fun createIncompleteViewState(inComplete: TaskInComplete) = GmwBenefitSummaryViewState(
        taskNumber = String.format(
            inComplete.taskCardText,
            GMWTask.TASK_BENEFIT_SUMMARY.pageIndex + 1
        ),
        taskHeader = inComplete.taskCardTitle.title,
        taskDescription = inComplete.taskCardIntro,
        taskBackground = CoreR.drawable.background_rounded_corner_white,
        taskIcon = R.drawable.ic_umbrella_illustrative,
        taskStatusText = inComplete.taskStatus,
        taskCompletionStatus = false,
        taskPrimaryButtonText = inComplete.button.title,
        taskSecondaryButtonText = inComplete.button2.title,
        taskPrimaryButtonAccessLabel = inComplete.button.access,
        taskSecondaryButtonAccessLabel = inComplete.button2.access,
        iconAccessLabel = inComplete.taskCardTitle.access,
        taskPrimaryButtonBackground = R.drawable.button_rounded_blue_solid,
        taskPrimaryButtonTextColor = CoreR.color.colorWhite,
        taskButtonHidden = false
    )

    /**
     * The remote update is only launched here. The local flag set through
     * updateGmwBenefitSummaryTaskUI(true) switches the card right away, without waiting for that
     * request.
     */
    fun makeBenefitSummaryTaskAsCompleted() {
        markBenefitSummaryTaskCompleted()
        updateGmwBenefitSummaryTaskUI(true)
    }

    private fun skipBenefitSummaryTask() {
        launchJobs(
            gmwTaskUseCaseImpl.setGmwTaskSkip(GMWTask.TASK_BENEFIT_SUMMARY)
                .iOSubscribeMainThreadObserve()
                .subscribe()
        )
    }

    private fun markBenefitSummaryTaskCompleted() {
        launchJobs(
            gmwTaskUseCaseImpl.setGMWTask(GMWTask.TASK_BENEFIT_SUMMARY)
                .iOSubscribeMainThreadObserve()
                .subscribe()
        )
    }

    /**
     * The click is recorded before branching, so it is logged even when the feature-not-available
     * dialog or terms of use follow. The kill switch is checked before the self-funded flag, so it
     * wins for every entitled member.
     */
    fun onBenefitSummaryClicked() {
        if (connectivityService.isConnected()) {
            recordButtonClickEvent()
            if (gmwProfileSetUpUseCase.isSelfFundedMemberEntitledBenefitSummary()) {
                when {
                    gmwProfileSetUpUseCase.isSelfFundedMemberBenefitSummaryKilled() -> {
                        mutableViewEvents.value = SingleEvent(GmwViewAction.ShowTermsOfUse)
                    }
                    kpsessionManager.userAccount.isSelfFunded -> {
                        // Self-funded members get the environment's harringtonHealthUrl rather
                        // than LaunchViewBenefit.
                        mutableViewEvents.value = SingleEvent(
                            GmwViewAction.LaunchViewHHBenefit(
                                buildConfiguration.getEnvironmentConfiguration().harringtonHealthUrl,
                                ""
                            )
                        )
                    }
                    else -> {
                        mutableViewEvents.value = SingleEvent(GmwViewAction.LaunchViewBenefit("", "", ""))
                    }
                }
            } else {
                mutableViewEvents.value = SingleEvent(GmwViewAction.ShowTermsOfUse)
            }
        } else {
            mutableViewEvents.value = SingleEvent(GmwViewAction.ShowErrorDialog)
        }
    }

    /**
     * The local skip update runs before recordScreenLoadEvent so the screen name reflects the new
     * skipped state. Offline, nothing is stored or recorded.
     */
    fun onSkipClicked() {
        if (connectivityService.isConnected()) {
            skipBenefitSummaryTask()
            updateGmwBenefitSummarySkipTaskUI(true)
            recordScreenLoadEvent()
            analyticsManager.recordClickEvent("gmw:benefits summary: skip this task")
        } else {
            mutableViewEvents.value = SingleEvent(GmwViewAction.ShowErrorDialog)
        }
    }

    /**
     * Does nothing for false. For true it marks the task completed when it isn't yet, and also
     * when it counts as completed only by skipping, which turns a skip into a real completion.
     */
    fun updateTaskCompletionState(taskCompletionStatus: Boolean) {
        if (taskCompletionStatus) {
            if (!gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_BENEFIT_SUMMARY)) {
                gmwTaskUseCaseImpl.setTaskCompleted(GMWTask.TASK_BENEFIT_SUMMARY)
            } else if (gmwTaskUseCaseImpl.isTaskSkipped(GMWTask.TASK_BENEFIT_SUMMARY)) {
                gmwTaskUseCaseImpl.setTaskCompleted(GMWTask.TASK_BENEFIT_SUMMARY)
            }
        }
    }

    /**
     * A task that is already completed is never downgraded to skipped.
     */
    private fun updateTaskSkipState(taskCompletionStatus: Boolean) {
        if (taskCompletionStatus) {
            if (!gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_BENEFIT_SUMMARY))
                gmwTaskUseCaseImpl.setTaskSkipCompleted(GMWTask.TASK_BENEFIT_SUMMARY)
        }
    }

    /**
     * With the default false, as in init and the skip path, it only reflects stored progress and
     * marks nothing complete.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    @Suppress("ComplexConditionChecker")
    fun updateGmwBenefitSummaryTaskUI(taskCompletionStatus: Boolean = false) {
        updateTaskCompletionState(taskCompletionStatus)
        val aemContent = gmwProfileSetUpUseCase.getGmwBenefitSummaryAemContent()
        // Skipped is checked only inside the completed branch, so a task flagged skipped but not
        // completed still renders the incomplete card with both buttons.
        updateViewState(aemContent
            .takeIf { gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_BENEFIT_SUMMARY) }?.let {
                if (gmwTaskUseCaseImpl.isTaskSkipped(GMWTask.TASK_BENEFIT_SUMMARY))
                    createSkippedViewState(aemContent.skipped)
                else
                    createCompleteViewState(aemContent.complete)
            } ?: createIncompleteViewState(aemContent.inComplete))
    }

    private fun updateViewState(state: GmwBenefitSummaryViewState) {
        mutableViewState.value = state
    }

    /**
     * Event names follow the task state at click time, before any navigation.
     */
    fun recordButtonClickEvent() {
        if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_BENEFIT_SUMMARY)) {
            if (gmwTaskUseCaseImpl.isTaskSkipped(GMWTask.TASK_BENEFIT_SUMMARY)) {
                analyticsManager.recordClickEvent("gmw:skipped:view benefits summary again")
            } else {
                analyticsManager.recordClickEvent("gmw:completed:view benefits summary again")
            }
        } else {
            analyticsManager.recordClickEvent("gmw:view benefits summary")
        }
    }

    fun recordFeatureNotAvailableButtonClickEvent() {
        analyticsManager.recordClickEvent("gmw:view benefits summary again:feature not available:ok")
    }

    fun recordScreenLoadEvent() {
        if (gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_BENEFIT_SUMMARY)) {
            if (gmwTaskUseCaseImpl.isTaskSkipped(GMWTask.TASK_BENEFIT_SUMMARY)) {
                analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                    "gmw",
                    "gmw:view benefits summary skipped"
                )
            } else {
                analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                    "gmw",
                    "gmw:view benefits summary completed"
                )
            }
        } else {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "gmw",
                "gmw:view benefits summary"
            )
        }
    }

    /**
     * Skipped and completed cards both carry taskCompletionStatus true, so a card already showing
     * completion is left as it is. With no view state yet, the card is always rebuilt.
     */
    fun updateGmwBenefitSummarySkipTaskUI(taskCompletionStatus: Boolean) {
        updateTaskSkipState(taskCompletionStatus)
        // Rebuild the view state unless the current one already has the requested completion status
        viewState.value?.let { updateViewState ->
            if (updateViewState.taskCompletionStatus == taskCompletionStatus) return
            else updateGmwBenefitSummaryTaskUI()
        } ?: updateGmwBenefitSummaryTaskUI()
    }
}
