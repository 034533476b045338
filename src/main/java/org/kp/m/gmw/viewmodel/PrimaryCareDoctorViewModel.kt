/*
 * Drives the primary care doctor task card of a multi-step task flow, keeping one card state in
 * LiveData and emitting one-shot navigation actions. On creation it fetches the member's care team
 * (unless the task is killed) and loads the card content. Each content load rebuilds the card from
 * that content, the task's completion flag and whether a care-team provider is on screen. The card
 * takes one of five layouts: killed, or complete or incomplete, each of the last two in a plain or
 * auto-empaneled form. Click handlers record analytics, mark the task as current or complete
 * through the task use case, and push events that the view reads through the two getters.
 */
package org.kp.m.gmw.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.finddoctor.mycareteam.repository.remote.MyCareTeamApi
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.MyCareTeamResponse
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.ProvidersItem
import org.kp.m.gmw.R
import org.kp.m.gmw.repository.remote.responsemodel.Pcp
import org.kp.m.gmw.repository.remote.responsemodel.TaskComplete
import org.kp.m.gmw.repository.remote.responsemodel.TaskInComplete
import org.kp.m.gmw.usecase.GmwContentUseCases
import org.kp.m.gmw.usecase.GmwTaskUseCase
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.network.NetworkConnectivity
import org.kp.mdk.log.KaiserDeviceLog

class PrimaryCareDoctorViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val myCareTeamRepository: MyCareTeamApi,
    private val gmwProfileSetUpUseCase: GmwContentUseCases,
    private val gmwTaskUseCase: GmwTaskUseCase,
    private val kpSessionManager: SessionManager,
    private val connectivityService: NetworkConnectivity,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog
) : DisposableViewModel() {
    /**
     * Analytics page and click names; recordScreenLoadEvent picks the killed, complete or
     * selection screen name with the same precedence the card builders use.
     */
    companion object {
        private const val TAG = "GMW:GMWPCPViewModel"
        private const val GMW_PCP = "gmw"
        private const val GMW_PCP_SELECTION_SCREEN_LOAD = "gmw:select your primary care doctor"
        private const val GMW_PCP_SELECTION_COMPLETE_SCREEN_LOAD = "gmw:select your primary care doctor complete"
        private const val GMW_PCP_SELECT_A_DOCTORR_CLICK = "gmw:select your primary care doctor:select a doctor"
        private const val GMW_PCP_SELECT_KILLED_SCREEN_LOAD = "gmw:pcp killed"
        private const val GMW_PCP_CHOOSE_DIFFERENT_DOCTOR_CLICK = "gmw:select your primary care doctor:select a different doctor"
        private const val GMW_CHOOSE_DOCTOR_COMPLETE_CLICK = "gmw:select your primary care doctor complete:select a different doctor"
        private const val GMW_CONFIRM_THIS_DOCTOR_CLICK = "gmw:confirm this doctor"
    }

    /**
     * Seeded with a default state so the builders' copy calls always have a base. Builders copy
     * the current value, so any field a builder leaves out keeps whatever an earlier state set.
     */
    private val taskViewState = MutableLiveData<GMWPCDViewState>().apply { value = GMWPCDViewState() }
    /**
     * Each action is wrapped in SingleEvent so the view handles it once, even if the observer
     * resubscribes.
     */
    private val navigationEvents = MutableLiveData<SingleEvent<GmwViewAction>>()

    /**
     * Both calls are asynchronous. If content arrives before the care team, the first card is
     * built as not auto-empaneled, and displayProviderDetails rebuilds it once a provider is
     * found. A killed task skips the care-team fetch entirely.
     */
    init {
        if(!isPcpKilled())
            loadMyCareTeam()

        refreshAemContent()
    }

    private fun isPcpKilled() = gmwProfileSetUpUseCase.isCareTeamKilled()

    private fun buildInCompleteViewState(isAutoEmpaneled: Boolean, pcp: Pcp): GMWPCDViewState? {
        return if (isAutoEmpaneled) buildInCompleteAutoEmpaneledState(pcp.inComplete)
        else buildInCompleteState(pcp.inComplete)
    }

    private fun buildCompleteViewState(isAutoEmpaneled: Boolean, pcp: Pcp): GMWPCDViewState? {
        return if (isAutoEmpaneled) buildCompleteAutoEmpaneledState(pcp.complete)
        else buildCompleteState(pcp.complete)
    }

    /**
     * The killed check runs first and overrides completion: a killed task that is also completed
     * still gets the killed layout.
     */
    private fun buildViewState(isTaskCompletionStatus: Boolean, isAutoEmpaneled: Boolean, pcp: Pcp): GMWPCDViewState? =

        if(isPcpKilled()) buildKilledState(pcp)
        else if (isTaskCompletionStatus) buildCompleteViewState(isAutoEmpaneled, pcp)
        else buildInCompleteViewState(isAutoEmpaneled, pcp)


    /**
     * Reuses the incomplete content's title and number text with a grey background. Buttons and
     * description from any earlier state are not cleared here.
     */
    private fun buildKilledState(pcp: Pcp): GMWPCDViewState? =
        taskViewState.value?.copy(
            taskNumber = String.format(pcp.inComplete.taskCardText, GMWTask.TASK_PCP_INFORMATION.pageIndex + 1),
            taskHeader = pcp.inComplete.taskCardTitle.title,
            taskBackground = R.drawable.background_rounded_corner_grey,
            isPCDKilled = true,
            iconAccessLabel = pcp.inComplete.taskCardTitle.access,
            taskIcon = R.drawable.ic_stethoscope)

    /**
     * The task number fills the content's format with the one-based page index; for example, if
     * the text were "Task %d" and pageIndex were 2, the card would read "Task 3".
     */
    private fun buildCompleteAutoEmpaneledState(taskComplete: TaskComplete): GMWPCDViewState? =
        taskViewState.value?.copy(
            taskNumber = String.format(taskComplete.taskCardText, GMWTask.TASK_PCP_INFORMATION.pageIndex + 1),
            taskHeader = taskComplete.autoEmpaneled.taskCardTitle.title,
            taskStatusText = taskComplete.taskStatus,
            taskDescription = "",
            taskCompletionStatus = true,
            taskBackground = R.drawable.background_rounded_corner_white_with_green_stroke,
            taskIcon = R.drawable.ic_success,
            taskSecondaryButtonText = taskComplete.button.title,
            iconAccessLabel = taskComplete.autoEmpaneled.taskCardTitle.access,
            taskSecondaryButtonAccessLabel = taskComplete.button.access)

    /**
     * Differs from the auto-empaneled variant only in taking the header and icon label from the
     * top-level card title instead of the auto-empaneled block.
     */
    private fun buildCompleteState(taskComplete: TaskComplete): GMWPCDViewState? =
        taskViewState.value?.copy(
            taskHeader = taskComplete.taskCardTitle.title,
            taskNumber = String.format(taskComplete.taskCardText, GMWTask.TASK_PCP_INFORMATION.pageIndex + 1),
            taskStatusText = taskComplete.taskStatus,
            taskDescription = "",
            taskCompletionStatus = true,
            taskBackground = R.drawable.background_rounded_corner_white_with_green_stroke,
            taskIcon = R.drawable.ic_success,
            taskSecondaryButtonText = taskComplete.button.title,
            taskSecondaryButtonAccessLabel = taskComplete.button.access,
            iconAccessLabel = taskComplete.taskCardTitle.access)

    /**
     * Sets only the primary button. A secondary button text left by an earlier auto-empaneled
     * state is not reset.
     */
    private fun buildInCompleteState(taskInComplete: TaskInComplete): GMWPCDViewState? =
        taskViewState.value?.copy(
            taskHeader = taskInComplete.taskCardTitle.title,
            taskDescription = taskInComplete.taskCardIntro,
            taskNumber = String.format(taskInComplete.taskCardText, GMWTask.TASK_PCP_INFORMATION.pageIndex + 1),
            taskCompletionStatus = false,
            iconAccessLabel = taskInComplete.taskCardTitle.access,
            taskPrimaryButtonAccessLabel = taskInComplete.button.access,
            taskIcon = R.drawable.ic_stethoscope,
            taskPrimaryButtonText = taskInComplete.button.title)

    /**
     * Shows two buttons taken from the auto-empaneled content block and clears the intro text.
     */
    private fun buildInCompleteAutoEmpaneledState(taskInComplete: TaskInComplete): GMWPCDViewState? =
        taskViewState.value?.copy(
            taskNumber = String.format(taskInComplete.taskCardText, GMWTask.TASK_PCP_INFORMATION.pageIndex + 1),
            taskHeader = taskInComplete.autoEmpaneled.taskCardTitle.title,
            taskDescription = "",
            taskIcon = R.drawable.ic_stethoscope,
            taskCompletionStatus = false,
            taskPrimaryButtonText = taskInComplete.autoEmpaneled.button.title,
            taskSecondaryButtonText = taskInComplete.autoEmpaneled.buttonTwo.title,
            taskPrimaryButtonAccessLabel = taskInComplete.autoEmpaneled.button.access,
            taskSecondaryButtonAccessLabel = taskInComplete.autoEmpaneled.buttonTwo.access,
            iconAccessLabel = taskInComplete.autoEmpaneled.taskCardTitle.access)

    /**
     * Marks this task as the current one. The result is not observed, and the subscription is
     * handed to launchJobs.
     */
    private fun selectPcpTask() {
        launchJobs(
            gmwTaskUseCase.setGMWTask(GMWTask.TASK_PCP_INFORMATION)
                .iOSubscribeMainThreadObserve()
                .subscribe()
        )
    }

    fun onChooseDifferentDoctorClicked() {
        // A null state falls into the else branch and is recorded under the complete-card click
        // name.
        getTaskViewStateLiveData().value.also {
            if (it != null && !it.taskCompletionStatus)
                analyticsManager.recordClickEvent(GMW_PCP_CHOOSE_DIFFERENT_DOCTOR_CLICK)
            else
                analyticsManager.recordClickEvent(GMW_CHOOSE_DOCTOR_COMPLETE_CLICK)
        }
        navigateToSelectDoctor()
    }

    fun onChooseDoctorClicked() {
        // This flag becomes true only through displayProviderDetails, so it reflects that a
        // care-team provider is shown.
        if (taskViewState.value?.taskAutoEmpaneledVisibility == true) {
            if (connectivityService.isConnected) {
                analyticsManager.recordClickEvent(GMW_CONFIRM_THIS_DOCTOR_CLICK)
                // The order is: mark the task current, complete it (which checks connectivity
                // again and refreshes the card), then navigate to settings.
                selectPcpTask()
                completeGMWPCDTask()
                navigationEvents.value = SingleEvent(GmwViewAction.NavigateToSettings)
            } else {
                // Offline, the task is neither selected nor completed; only the error dialog is
                // requested.
                navigationEvents.value = SingleEvent(GmwViewAction.ShowErrorDialog)
            }
        }

        else {
            analyticsManager.recordClickEvent(GMW_PCP_SELECT_A_DOCTORR_CLICK)
            navigateToSelectDoctor()
        }
    }

    // Doctor details cannot be opened for members of these regions
    private fun isDoctorSelectionAllowed(): Boolean {
        // The region is compared by exact string match against the two listed codes.
        return !listOf("MRN", "MID").contains(kpSessionManager.getUser().region)
    }

    private fun navigateToSelectDoctor(){
        selectPcpTask()
        // Both choose-doctor paths end here, marking the task current before the login screen is
        // requested.
        navigationEvents.value = SingleEvent(GmwViewAction.ShowLoginScreen)
    }

    // Shows the first provider of the member's care team, if any
    private fun loadMyCareTeam(){
        launchJobs(
            myCareTeamRepository.fetchMyCareTeam()
                .iOSubscribeMainThreadObserve()
                .onErrorReturn { DataResult.Error(it) }
                .subscribe {
                    if (it is DataResult.Success<*>) {
                        // A null response body or null provider list becomes an empty list. The
                        // cast throws if the success payload is a different type.
                        val providers = (it.data as MyCareTeamResponse).myCareTeamResponse?.providers.orEmpty()
                        if (providers.isNotEmpty()) {
                            displayProviderDetails(providers[0])
                        }
                    }
                }
        )
    }

    fun refreshAemContent() {
        disposables.add(
            Single.fromCallable {
                // Called inside fromCallable so an exception reaches the error handler below,
                // which only logs it and leaves the card unchanged.
                gmwProfileSetUpUseCase.getGMWPCDAEMContent()
            }.iOSubscribeMainThreadObserve()
                .subscribe(
                    { gmwContactInfoAEMContent ->
                        val isTaskCompleted = gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_PCP_INFORMATION)
                        // Read when the content arrives, not when the request started, so a
                        // provider shown in the meantime is taken into account.
                        val isSelectedAutoEmpaneledPcp = taskViewState.value?.taskAutoEmpaneledVisibility ?: false
                        // A null state is never posted, so the previous state stays.
                        buildViewState(isTaskCompleted, isSelectedAutoEmpaneledPcp, gmwContactInfoAEMContent)
                            ?.let { state -> taskViewState.value = state }
                    },
                    { e -> kaiserDeviceLog.e(TAG, e.message) }
                )
        )
    }

    fun onDoctorItemClicked(cpmResourceId: String) {
        // Clicks from the excluded regions are ignored. This matches the arrow being hidden for
        // them in displayProviderDetails.
        if (isDoctorSelectionAllowed()) navigationEvents.value =
            SingleEvent(
                GmwViewAction.LaunchDoctorDetailScreen(
                    cpmResourceId
                )
            )
    }

    fun displayProviderDetails(selectedAutoEmpannledProvider: ProvidersItem) {
        // If the state is null the copy yields null and the value stays null; the default seed
        // prevents this in normal use.
        taskViewState.value = taskViewState.value?.copy(
            taskAutoEmpaneledTitle = selectedAutoEmpannledProvider.providerName,
            taskAutoEmpaneledSubTitle = selectedAutoEmpannledProvider.specialty,
            taskAutoEmpaneledVisibility = true,
            taskAutoEmpaneledUrl = buildConfiguration.environmentConfiguration.getSecureAbsoluteOrDefaultFindDoctorPhotoUrl(selectedAutoEmpannledProvider.photoURL),
            taskAutoEmpaneledArrowVisibility = isDoctorSelectionAllowed(),
            cpmResourceId = selectedAutoEmpannledProvider.cpmResourceId)
        // Rebuilds the card so that it switches to the auto-empaneled layout now that the
        // visibility flag is set.
        refreshAemContent()
    }

    private fun completeTaskAndRefresh() {
        completePcpTask()
        refreshAemContent()
    }

    fun completeGMWPCDTask(
        isFromIdentityVerification: Boolean = false) {
        // When offline nothing happens: the task stays incomplete and no error event is sent.
        if (connectivityService.isConnected) {
            completeTaskAndRefresh()
            if (isFromIdentityVerification) {
                // After identity verification the care team is fetched again so the provider
                // details appear on the card.
                loadMyCareTeam()
            }
        }
    }

    private fun completePcpTask() {
        // The guard keeps an already completed task from being set a second time.
        if (!gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_PCP_INFORMATION)) {
            gmwTaskUseCase.setTaskCompleted(GMWTask.TASK_PCP_INFORMATION)
        }
    }

    fun recordScreenLoadEvent() {
        // A killed task is reported first, then a completed one, otherwise the selection screen.
        if (isPcpKilled()) analyticsManager.recordScreenViewWithoutAppendingCategoryName(GMW_PCP, GMW_PCP_SELECT_KILLED_SCREEN_LOAD)
        else if (gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_PCP_INFORMATION)) {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(GMW_PCP, GMW_PCP_SELECTION_COMPLETE_SCREEN_LOAD)
        }
        else {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(GMW_PCP, GMW_PCP_SELECTION_SCREEN_LOAD)
        }
    }

    /**
     * Exposed read-only so only this view model can change the card state.
     */
    fun getTaskViewStateLiveData(): LiveData<GMWPCDViewState> = taskViewState

    fun getNavigationLiveData(): LiveData<SingleEvent<GmwViewAction>> = navigationEvents
}
