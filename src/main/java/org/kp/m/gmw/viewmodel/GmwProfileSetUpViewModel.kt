/*
 * Runs a paged task screen in one of two modes, chosen by isSetupHealthNeeds, keeping one
 * GMWProfileSetupViewState in LiveData and emitting navigation actions through a second LiveData.
 * getGMWProfileItemState has to run first: it stores the mode and first-time flags and builds the
 * initial state from the content use case, and later calls read those flags. Moving between pages
 * goes through checkButtonState, which shifts currentPageIndex by one and works out the button
 * state, label and enablement. updateGMWProfileItemState refreshes progress and the next button
 * after the task use case changes, and most user actions also record analytics events.
 */
package org.kp.m.gmw.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.gmw.R
import org.kp.m.gmw.repository.remote.responsemodel.LandingScreen
import org.kp.m.gmw.usecase.GmwContentUseCases
import org.kp.m.gmw.usecase.GmwTaskUseCase
import org.kp.m.gmw.viewmodel.itemstate.ButtonState
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent

class GmwProfileSetUpViewModel(
    private val gmwProfileSetUpUseCase: GmwContentUseCases,
    private val gmwTaskUseCaseImpl: GmwTaskUseCase,
    private val analyticsManager: AnalyticsManager2
) : DisposableViewModel() {

    /**
     * Set from isSetupHealthNeeds in getGMWProfileItemState; when true the screen has a single
     * task (getGMWTaskSize returns 1) and hub-progress analytics are skipped.
     */
    private var isProfileSetup = false
    /**
     * Makes the last page show ButtonState.FINISHED instead of LAST in checkButtonState; set by
     * getGMWProfileItemState or setFirstTime.
     */
    private var isFirstTime = false

    // Live data for navigation
    private val _navigationLiveData = MutableLiveData<SingleEvent<GmwViewAction>>()
    val navigationLiveData: LiveData<SingleEvent<GmwViewAction>>
        get() = _navigationLiveData

    // Live data for setup view. Takes care of Profile Setup + Treated Conditions only
    private val _viewStateLiveData: MutableLiveData<GMWProfileSetupViewState> = MutableLiveData<GMWProfileSetupViewState>().apply {
        // Seeded with a default state so the value?.copy calls below have something to copy even
        // before getGMWProfileItemState runs.
        value = GMWProfileSetupViewState()
    }
    val viewStateLiveData: LiveData<GMWProfileSetupViewState>
        get() = _viewStateLiveData

    // Create a view state object
    fun createViewState(landingScreen: LandingScreen, firstTime: Boolean, setUpHealthNeeds: Boolean): GMWProfileSetupViewState {
        // Maps content fields straight into the state. maxProgress comes from getGMWTaskSize,
        // which reads isProfileSetup, so that flag must already be set; with one task the buttons
        // start as NONE, otherwise FIRST. cardDescription is built only when setUpHealthNeeds is
        // false, and then the questionnaire, its cardDescription and that card's text must be
        // non-null or the !! operators throw. The text is used as a format string whose
        // placeholder receives the HTML dial link.
        return GMWProfileSetupViewState(
            taskHeader = landingScreen.profileSetupScreenTitle,
            header = landingScreen.profileSetupIntro,
            description = landingScreen.progressBar,
            currentProgress = gmwTaskUseCaseImpl.getCurrentProgress(setUpHealthNeeds),
            nextButtonText = landingScreen.pagination.next,
            previousButtonText = landingScreen.pagination.previous,
            maxProgress = getGMWTaskSize(),
            taskButtonState = if (getGMWTaskSize() == 1) ButtonState.NONE else ButtonState.FIRST,
            questionnaire = landingScreen.questionnaire,
            isFirstTime = firstTime,
            cardDescription =
                if (!setUpHealthNeeds) String.format(
                    landingScreen.questionnaire!!.cardDescription!!.text,
                    formatDialNumberLink(landingScreen.questionnaire.cardDescription!!.dialNumber)
                )
                else ""
        )
    }

    /**
     * One task in profile-setup mode, otherwise MAX_TASKS (6).
     */
    fun getGMWTaskSize() = if (isProfileSetup) 1 else MAX_TASKS

    // Return the button text
    fun getNextButtonText(buttonState: ButtonState): String {
        // Reads the content on each call; only LAST gets the finish label, so FINISHED, FIRST and
        // MID all show the next label.
        val gmwTaskResponse = gmwProfileSetUpUseCase.gmwProfileAEMContent
        return if (buttonState == ButtonState.LAST) gmwTaskResponse.pagination.finish
        else gmwTaskResponse.pagination.next
    }

    // Check to see which state to put the button in. Whether it be the first, last or middle button.
    fun checkButtonState(pageCount: Int, shouldIncreaseCount: Boolean) {
        // pageCount is the number of pages, so totalTasks is the last page index, e.g. 6 pages
        // give 5.
        val totalTasks = pageCount - 1
        // Falls back to page 0 when there is no state.
        var currentCount = viewStateLiveData.value?.currentPageIndex ?: MIN_TASKS
        // Does nothing when going back from the first page or forward from the last page, which
        // keeps the index within the page range.
        if (!isPageBoundary(currentCount, totalTasks, shouldIncreaseCount)) {
            currentCount = if (shouldIncreaseCount) currentCount + 1 else currentCount - 1
            val currentState =
                when {
                    // Example with pageCount 6 moving forward from index 3: currentCount becomes
                    // 4, which gives MID unless it equals the profile-information index. Moving
                    // forward again gives 5, the last index, so LAST, or FINISHED on a first-time
                    // run.
                    currentCount == GMWTask.TASK_PROFILE_INFORMATION.pageIndex -> ButtonState.FIRST
                    currentCount == totalTasks -> {
                        if (isFirstTime) ButtonState.FINISHED else ButtonState.LAST
                    }
                    else -> ButtonState.MID
                }
            val nextText = getNextButtonText(currentState)
            // Enablement is checked against the new index, because the stored index is updated
            // only in the write below.
            val isNextForActiveEnabled = isNextButtonForActivePageEnabled(currentCount)
            _viewStateLiveData.value = _viewStateLiveData.value?.copy(
                nextButtonText = nextText,
                taskButtonState = currentState,
                taskNextButtonEnabled = isNextForActiveEnabled,
                taskNextButtonColor = getNextButtonColor(isNextForActiveEnabled),
                currentPageIndex = currentCount
            )
        }
    }

    /**
     * Color of the next button, depending on whether it is enabled.
     *
     * @param isEnabled - determines which color the button has to be updated to
     * True : Enabled color
     * False : Disable color
     * @return - returns the color resource id.
     */
    fun getNextButtonColor(isEnabled: Boolean) =
        if (isEnabled) R.color.gmw_task_enabled_color
        else R.color.gmw_task_disabled_color

    // Link the dial number into text
    fun formatDialNumberLink(dialNumber: String): String {
        // The number appears both in the tel: href, inside quotes, and as the bold visible text;
        // the resulting HTML fills the format string in createViewState.
        return "<b><a href=tel:\"$dialNumber\">$dialNumber</a></b>"
    }

    /**
     * @param pageIndex ---> current tab which is chosen currently
     * @param totalCount : index of the last available tab
     * @param isNext ---> true for pageSelectedPosition + 1, false for pageSelectedPosition - 1
     */
    fun isPageBoundary(pageIndex: Int, totalCount: Int, isNext: Boolean): Boolean {
        // A boundary is going back at the profile-information page or going forward at totalCount;
        // every other pair returns false, including an index outside the range.
        return ((pageIndex == GMWTask.TASK_PROFILE_INFORMATION.pageIndex && !isNext) || (pageIndex == totalCount && isNext))
    }

    // Loads the profile setup content and builds the initial view state
    fun getGMWProfileItemState(isSetupHealthNeeds: Boolean, isFirstTimeSetup: Boolean) {
        // Both flags must be stored before createViewState runs, because getGMWTaskSize inside it
        // reads isProfileSetup.
        isProfileSetup = isSetupHealthNeeds
        isFirstTime = isFirstTimeSetup
        val gmwTaskResponse = gmwProfileSetUpUseCase.gmwProfileAEMContent
        _viewStateLiveData.value = createViewState(gmwTaskResponse, isFirstTimeSetup, isSetupHealthNeeds)
        // Hub-zero analytics apply only outside profile-setup mode.
        if (!isSetupHealthNeeds) {
            recordHubZeroProgress()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isNextButtonForActivePageEnabled(pageIndex: Int?): Boolean {
        // A null argument falls back to the stored page index. If both are null, no index branch
        // matches and the result is true. The schedule-appointment page depends on statusOfTask of
        // the current state, which is false when there is no state.
        val pageSelectedPosition: Int? = pageIndex ?: _viewStateLiveData.value?.currentPageIndex
        return when (pageSelectedPosition) {
            GMWTask.TASK_PROFILE_INFORMATION.pageIndex -> {
                gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION)
            }
            GMWTask.TASK_SCHEDULE_APPOINTMENT.pageIndex -> {
                _viewStateLiveData.value?.statusOfTask() ?: false
            }
            else -> {
                true
            }
        }
    }

    fun isTaskProgressUpdated(currentProgress: Int?): Boolean {
        // True when the given progress differs from the stored one, including when exactly one of
        // them is null.
        val progressIndex = viewStateLiveData.value?.currentProgress
        return progressIndex != currentProgress
    }

    fun recordHubZeroProgress() {
        // Records the event only when the use case reports zero progress.
        if (gmwTaskUseCaseImpl.getCurrentProgress() == MIN_TASKS) {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName("gmw", "gmw:hub 0 task completed")
        }
    }

    fun recordHubTaskCompleted() {
        // Progress is matched against task page indexes. A progress of 6 (MAX_TASKS) records two
        // events, and a value matching no branch records nothing.
        val progressIndex = gmwTaskUseCaseImpl.getCurrentProgress()
        when {
            progressIndex == GMWTask.TASK_MEMBER_INFORMATION.pageIndex -> analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "gmw", "gmw:hub 1 task completed"
            )
            progressIndex == GMWTask.TASK_BENEFIT_SUMMARY.pageIndex -> analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "gmw", "gmw:hub 2 task completed"
            )
            progressIndex == GMWTask.TASK_PCP_INFORMATION.pageIndex -> analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "gmw", "gmw:hub 3 task completed"
            )
            progressIndex == GMWTask.TASK_RX_TRANSFER.pageIndex -> analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "gmw", "gmw:hub 4 task completed"
            )
            progressIndex == MAX_TASKS -> {
                analyticsManager.recordScreenViewWithoutAppendingCategoryName("gmw", "gmw:hub 6 task completed")
                analyticsManager.recordScreenViewWithoutAppendingCategoryName("gmw", "gmw:complete")
            }
        }
    }

    fun onBackToHomeClicked() {
        recordBackButtonClickEvent(true)
        // Always records the set-up-health-needs variant of the back event, whatever
        // isProfileSetup holds.
        _navigationLiveData.value = SingleEvent(GmwViewAction.NavigateHome)
    }

    fun onCallNowClicked(phoneNumber: String) {
        recordCallClickEvent(isProfileSetup)
        _navigationLiveData.value = SingleEvent(GmwViewAction.LaunchPhoneCallDialog(phoneNumber))
    }

    fun onNextTaskButtonClicked(viewState: GMWProfileSetupViewState) {
        // Next navigates back only when all 6 tasks are done and the user is on the last page,
        // index 5; in every other case it opens medical records.
        if (viewState.currentProgress == MAX_TASKS && viewState.currentPageIndex == (MAX_TASKS - 1))
            _navigationLiveData.value = SingleEvent(GmwViewAction.NavigateBack)
        else
            _navigationLiveData.value = SingleEvent(GmwViewAction.NavigateToMedicalRecords)
    }

    fun onPreviousTaskButtonClicked() {
        _navigationLiveData.value = SingleEvent(GmwViewAction.NavigateToPlanDetails)
    }

    fun recordBackButtonClick() {
        if (isProfileSetup)
            analyticsManager.recordClickEvent("GMW PEM:Profile setup back arrow")
    }

    /**
     * Reads the dial number from the current state at click time and, if there is one, goes
     * through onCallNowClicked so the call is also recorded in analytics; with no number it does
     * nothing.
     */
    private val onClickableSpan: () -> Unit? = {
        val viewData = viewStateLiveData.value
        viewData?.questionnaire?.cardDescription?.dialNumber?.run {
            onCallNowClicked(this)
        }
    }

    fun getOnClickableSpan() = onClickableSpan

    fun recordBackButtonClickEvent(isSetUpHealthNeeds: Boolean) {
        if (isSetUpHealthNeeds) {
            analyticsManager.recordClickEvent("gmw:set up health needs:back to home")
        } else {
            analyticsManager.recordClickEvent("gmw:set up health needs:back")
        }
    }

    fun recordBackButtonQuestionnaire(isSetUpHealthNeeds: Boolean) {
        if (isSetUpHealthNeeds) {
            analyticsManager.recordClickEvent("gmw:set up health needs:back")
        } else {
            analyticsManager.recordClickEvent("gmw:treated conditions question screen:back")
        }
    }

    /**
     * onCallNowClicked passes isProfileSetup here, so the recorded event follows the screen mode.
     */
    fun recordCallClickEvent(isSetUpHealthNeeds: Boolean) {
        if (isSetUpHealthNeeds) {
            analyticsManager.recordClickEvent("gmw:set up health needs:call survey hotline")
        } else {
            analyticsManager.recordClickEvent("gmw:treated conditions question screen:call survey hotline")
        }
    }

    fun recordScreenLoadEvent(isSetUpHealthNeeds: Boolean) {
        if (isSetUpHealthNeeds) {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName("gmw", "gmw:set up health needs")
        } else {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName("gmw", "gmw:complete:treated conditions question screen")
        }
    }

    fun setFirstTime(isFirstTime: Boolean) {
        // Only the flag changes; the isFirstTime field of the stored state is left as it is, and
        // the new value takes effect at the next checkButtonState.
        this.isFirstTime = isFirstTime
    }

    // Updates the progress and the next button when either of them has changed
    fun updateGMWProfileItemState(shouldNext: Boolean) {
        if (shouldNext) {
            // Progress is queried with the mode flag, the same way createViewState does.
            val newProgressIndex = gmwTaskUseCaseImpl.getCurrentProgress(isProfileSetup)
            val pageIndex: Int? = _viewStateLiveData.value?.currentPageIndex
            val isNextForActiveEnabled = isNextButtonForActivePageEnabled(pageIndex)

            // The state is written only when progress or the next button's enablement has changed,
            // so an identical state is not re-emitted and hub analytics are not recorded again.
            if (_viewStateLiveData.value?.currentProgress != newProgressIndex
                || _viewStateLiveData.value?.taskNextButtonEnabled != isNextForActiveEnabled
            ) {
                _viewStateLiveData.value =
                    _viewStateLiveData.value?.copy(
                        currentProgress = newProgressIndex,
                        taskNextButtonEnabled = isNextForActiveEnabled,
                        taskNextButtonColor = getNextButtonColor(isNextForActiveEnabled)
                    )

                // Hub analytics are recorded after each detected change outside profile-setup
                // mode.
                if (!isProfileSetup) {
                    recordHubTaskCompleted()
                }

                // Throws NullPointerException if there is no state; when the task status of the
                // updated state is false, the method stops here.
                if (!viewStateLiveData.value?.statusOfTask()!!) return

                // Writes a second time with enablement recomputed against the state just set,
                // because the schedule-appointment page reads statusOfTask from the current state.
                _viewStateLiveData.value =
                    _viewStateLiveData.value?.copy(
                        currentProgress = newProgressIndex,
                        taskNextButtonEnabled =
                        isNextButtonForActivePageEnabled(pageIndex),
                        taskNextButtonColor = getNextButtonColor(
                            isNextButtonForActivePageEnabled(
                                pageIndex
                            )
                        )
                    )
            }
        }
    }

    // Switches the view state to the finished state
    fun updateGMWProfileItemStateFinish(isFinished: Boolean) {
        // When finishing, the task header is cleared; otherwise it takes the value of header.
        val headerText = if (!isFinished) viewStateLiveData.value?.header else ""
        // Every call sets isFinished to true and hides the task buttons; the state's isFirstTime
        // takes the isFinished argument.
        _viewStateLiveData.value = _viewStateLiveData.value?.copy(
            taskHeader = headerText.orEmpty(),
            taskButtonState = ButtonState.NONE,
            isFinished = true,
            isFirstTime = isFinished
        )
        // The same argument decides which screen-load event is recorded.
        recordScreenLoadEvent(isFinished)
    }

    companion object {
        /**
         * Task count outside profile-setup mode, and also the progress value that means all tasks
         * are done.
         */
        private const val MAX_TASKS = 6
        /**
         * Zero progress for the hub-zero event, and the default page index when there is no state.
         */
        private const val MIN_TASKS = 0
    }
}
