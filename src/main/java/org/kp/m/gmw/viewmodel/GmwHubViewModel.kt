/*
 * Drives the onboarding task hub: it builds the task list and progress header, turns taps into
 * one-shot navigation events, and records analytics for them. Construction starts two things: a
 * care-team request whose first provider fills the auto-empaneled doctor card, and a subscription
 * to the shared GMW event bus that marks tasks complete as other screens report back. Each
 * completion persists the task, then rebuilds the whole view state through getGMWProfileItemState.
 * That rebuild carries over the doctor card and the selected item index from the previous state.
 * Most tap handlers check a kill switch or connectivity first and emit Hide or Continue instead of
 * navigating.
 */
package org.kp.m.gmw.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.finddoctor.mycareteam.repository.remote.MyCareTeamApi
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.CareTeam
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.MyCareTeamResponse
import org.kp.m.dashboard.mycareteam.repository.remote.responsemodel.ProvidersItem
import org.kp.m.gmw.repository.remote.responsemodel.LandingScreen
import org.kp.m.gmw.usecase.GmwHubUseCase
import org.kp.m.gmw.usecase.GmwTaskUseCase2
import org.kp.m.gmw.viewmodel.itemstate.ButtonState
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.gmw.viewmodel.itemstate.GmwHubViewState
import org.kp.m.network.NetworkConnectivity
import org.kp.m.sharedfeatures.gmwpublishevent.GmwPublishEvent
import org.kp.m.sharedfeatures.gmwpublishevent.GmwPublishEventBus
import org.kp.mdk.log.KaiserDeviceLog

class GmwHubViewModel(
    private val gmwProfileSetUpUseCase: GmwHubUseCase,
    private val gmwTaskUseCase: GmwTaskUseCase2,
    private val connectivityService: NetworkConnectivity,
    private val kpsessionManager: SessionManager,
    private val myCareTeamRepository: MyCareTeamApi,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow: AppFlow
) : BaseViewModel2<GmwHubProfileSetupViewState, GmwViewEvent>() {

    /**
     * The order matters: the care-team request is started before the bus subscription, and both
     * run before any view state exists.
     */
    init {
        fetchAutoEmpaneledPcp()
        initObserver()
    }

    /**
     * Analytics page and link tags, passed unchanged as event or screen names.
     */
    companion object {
        private const val REGION_MRN = "MRN"
        private const val covRole = "COL"
        private const val stringTaskHubRecordTag = "gmw:task-hub"
        private const val stringPEMTaskHubRecordTag = "gmw:pem:task-hub"
        private const val reviewPcdRecordTag = "gmw:review pcp"
        private const val gmwPcdBackTag = "gmw:review pcp:back"
    }

    /**
     * A kill switch wins over everything and emits Hide. On the PEM hub, the tap only re-records
     * the PEM screen view and emits Share. Otherwise it records the transfer-prescriptions link
     * and emits Cancel.
     */
    private fun onRxTransferClicked(isFromPEM: Boolean) {
        if (gmwProfileSetUpUseCase.isRxTransferKilled())
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Hide)
        else if (isFromPEM) {
            recordGmwHubScreenViewAnalytics(mutableViewState.value?.isFromPEM == true)
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Share)
        } else {
            recordTaskLinkEvent("transferRx", "gmw:task-hub:transfer prescriptions")
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Cancel)
        }
    }

    /**
     * Marks the survey as shown before emitting, so later rebuilds see getGmwSurvey() as true and
     * do not launch it again. If the current state has no survey details, nothing is emitted, but
     * the flag is still set.
     */
    private fun showSurvey() {
        gmwProfileSetUpUseCase.setGmwSurvey()
        mutableViewState.value?.surveyDetails?.let { surveyDetails ->
            mutableViewEvents.value = SingleEvent(
                GmwViewEvent.LaunchSurveyScreen(
                    surveyDetails.close.access,
                    surveyDetails.close.title,
                    surveyDetails.ratingMessage.title,
                    surveyDetails.ratingMessage.subTitle,
                    surveyDetails.ratingMessage.rate,
                    surveyDetails.ratingMessage.poor.access,
                    surveyDetails.ratingMessage.poor.title,
                    surveyDetails.ratingMessage.neutral.access,
                    surveyDetails.ratingMessage.neutral.title,
                    surveyDetails.ratingMessage.veryPoor.access,
                    surveyDetails.ratingMessage.veryPoor.title,
                    surveyDetails.ratingMessage.good.access,
                    surveyDetails.ratingMessage.good.title,
                    surveyDetails.ratingMessage.excellent.access,
                    surveyDetails.ratingMessage.excellent.title,
                    surveyDetails.ratingMessage.comment,
                    surveyDetails.ratingMessage.commentTextField,
                    surveyDetails.ratingMessage.submit,
                    surveyDetails.thanksMessage.access,
                    surveyDetails.thanksMessage.title,
                    surveyDetails.thanksMessage.subTitle
                )
            )
        }
    }

    /**
     * Rebuilds the hub state from the use case's task list, AEM content and completed-task count.
     * It is called on screen entry and after every task completion.
     */
    fun getGMWProfileItemState(isFromPEM: Boolean, isFirstTime: Boolean, recordScreenView: Boolean = true) {
        val gmwProfileItems = buildGMWItems(isFromPEM)
        // The hub screen view is recorded only when recordScreenView is true
        if (recordScreenView) {
            recordGmwHubScreenViewAnalytics(isFromPEM)
        }
        val content = gmwProfileSetUpUseCase.getGMWProfileAEMContent()
        // The six flags tell the use case which optional tasks apply: PEM mode, self-funded
        // benefit summary entitlement, MRN region, member ID entitlement, Rx transfer entitlement,
        // and child PCP. Child PCP requires a region other than covRole and a passing
        // child-relation check.
        val taskCompleted = gmwTaskUseCase.getCurrentProgress(isFromPEM, gmwProfileSetUpUseCase.isSelfFundedMemberEntitledBenefitSummary(),
            kpsessionManager.user.region == REGION_MRN, gmwProfileSetUpUseCase.isMemberIdEntitled(),
            gmwProfileSetUpUseCase.isRxTransferEntitled(), (kpsessionManager.user.region != covRole && gmwProfileSetUpUseCase.checkUserRelationPcpForChild()))

        // The state is replaced before the survey check, so showSurvey reads surveyDetails from
        // the freshly built state.
        mutableViewState.value = buildViewState(content, isFirstTime, isFromPEM, gmwProfileItems, taskCompleted)
        // The survey appears only when every listed task is done. For example, 6 items with 6
        // completed, the survey not yet shown and not killed. With 5 of 6 completed it does not
        // appear.
        if (taskCompleted == gmwProfileItems.size && gmwProfileSetUpUseCase.getGmwSurvey().not() &&
            gmwProfileSetUpUseCase.isGmwSurveyNotKilled()) {
            showSurvey()
        }
    }

    /**
     * Feeds the task-size field and decides the button state in buildViewState: the PEM hub gets
     * 1, any other hub gets 8.
     */
    fun getGMWTaskSize(isFromPEM: Boolean): Int {
        return if (isFromPEM) {
            1
        } else {
            8
        }
    }

    /**
     * Bus events are handled on the main thread because each branch writes LiveData-style state or
     * events. The subscription is added to disposables.
     */
    fun initObserver() {
        disposables.add(
            GmwPublishEventBus.listen(GmwPublishEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is GmwPublishEvent.AppointmentsEvent -> {
                            // A successful appointment completes its task. An unsuccessful one
                            // only re-records the hub screen view for the current mode.
                            if (it.status) {
                                updateGMWHubTaskCompleted(GMWTask.TASK_SCHEDULE_APPOINTMENT)
                            } else {
                                recordGmwHubScreenViewAnalytics(mutableViewState.value?.isFromPEM == true)
                            }
                        }
                        is GmwPublishEvent.PCPDoctorSelectedEvent -> updateGMWHubTaskCompleted(GMWTask.TASK_PCP_INFORMATION, it.isAnalyticsEventFire)
                        is GmwPublishEvent.PCPForChildDoctorSelectedEvent -> updateGMWHubTaskCompleted(GMWTask.TASK_PCP_CHILD, it.isAnalyticsEventFire)
                    }
                }
        )
    }

    /**
     * Errors are mapped to DataResult.Error and then ignored, so the doctor card stays hidden on
     * failure. Only a Success result updates the state.
     */
    private fun fetchAutoEmpaneledPcp() {
        launchJobs(
            myCareTeamRepository.fetchMyCareTeam()
                .iOSubscribeMainThreadObserve()
                .onErrorReturn { DataResult.Error(it) }
                .subscribe {
                    if (it is DataResult.Success<*>) {
                        updateAutoEmpaneledPcpTask((it.data as MyCareTeamResponse).myCareTeamResponse)
                    }
                }
        )
    }

    /**
     * Both non-killed branches record the same benefit-summary link event. Self-funded members get
     * the external benefit URL from the environment configuration. Everyone else gets
     * LaunchViewBenefit with empty arguments.
     */
    fun onBenefitSummaryClicked() {
        if (gmwProfileSetUpUseCase.isSelfFundedMemberBenefitSummaryKilled())
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Hide)
        else if (kpsessionManager.userAccount.isSelfFunded) {
            mutableViewEvents.value = SingleEvent(
                GmwViewEvent.LaunchViewHHBenefit(
                    buildConfiguration.environmentConfiguration.getHarringtonHealthUrl(),
                    ""
                )
            )
            recordTaskLinkEvent("benefitSummary", "gmw:task-hub:review your benefit summary")
        } else {
            mutableViewEvents.value = SingleEvent(
                GmwViewEvent.LaunchViewBenefit(
                    "",
                    "",
                    ""
                )
            )
            recordTaskLinkEvent("benefitSummary", "gmw:task-hub:review your benefit summary")
        }
    }

    fun onCallNowClicked(phoneNumber: String) {
        mutableViewEvents.value = SingleEvent(GmwViewEvent.LaunchPhoneCallDialog(phoneNumber))
    }

    /**
     * Offline taps emit Continue and record nothing. Online taps go through the same review path
     * as the task item.
     */
    fun onChooseDifferentDoctorClicked() {
        if (connectivityService.isConnected) {
            navigateToPcpReview()
            recordLinkEvent("gmw:review pcp:choose a diff doctor")
        } else
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Continue)
    }

    /**
     * The care-team kill switch is checked only while connected, so offline taps still emit
     * Continue.
     */
    fun onChooseDoctorClicked() {
        if (connectivityService.isConnected) {
            if (gmwProfileSetUpUseCase.isCareTeamKilled())
                mutableViewEvents.value = SingleEvent(GmwViewEvent.Hide)
            else {
                navigateToPcpReview()
                recordTaskLinkEvent("pcp", "gmw:task-hub:review your primary care doctor")
            }
        } else
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Continue)
    }

    /**
     * Emits Retry in three cases: there is no state yet, no doctor card is visible, or the PCP
     * task is already completed. Only the remaining case opens the review screen with the card's
     * fields and logs the review page event.
     */
    private fun navigateToPcpReview() {
        // The auto-empaneled doctor is shown for review only while the PCP task is not completed
        val gmwAutoEmpaneledStateData = viewState.value?.gmwAutoEnabledStateData
        if (gmwAutoEmpaneledStateData != null) {
            if (gmwAutoEmpaneledStateData.taskAutoEmpaneledVisibility && gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_PCP_INFORMATION))
                mutableViewEvents.value = SingleEvent(GmwViewEvent.Retry)
            else if (gmwAutoEmpaneledStateData.taskAutoEmpaneledVisibility) {
                mutableViewEvents.value = SingleEvent(
                    GmwViewEvent.LaunchPcdScreen(
                        gmwAutoEmpaneledStateData.taskAutoEmpaneledVisibility,
                        gmwAutoEmpaneledStateData.taskAutoEmpaneledTitle,
                        gmwAutoEmpaneledStateData.taskAutoEmpaneledSubTitle,
                        gmwAutoEmpaneledStateData.taskAutoEmpaneledUrl,
                        gmwAutoEmpaneledStateData.taskAutoEmpaneledArrowVisibility,
                        gmwAutoEmpaneledStateData.cpmResourceId
                    )
                )
                val analyticsMap: MutableMap<String, String> = mutableMapOf()
                analyticsMap["page_category_primaryCategory"] = reviewPcdRecordTag
                analyticsManager.recordEvent(reviewPcdRecordTag, analyticsMap)
            } else
                mutableViewEvents.value = SingleEvent(GmwViewEvent.Retry)
        } else
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Retry)
    }

    /**
     * While connected, confirming dismisses the review and logs the confirm link. It does not
     * complete the PCP task here; completion arrives through the bus event.
     */
    fun onConfirmDoctorClicked() {
        if (connectivityService.isConnected) {
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Dismiss)
            recordLinkEvent("gmw:review pcp:confirm this doctor")
        } else
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Continue)
    }

    /**
     * Returns true for every region except MRN and MID. The same test sets the card's arrow and
     * gates onDoctorItemClicked, so the arrow shows only when the tap can navigate.
     */
    private fun isRegionEligible(): Boolean {
        return kpsessionManager.user.region !in listOf("MRN", "MID")
    }

    /**
     * Only the first provider is used. A null team, null provider list or empty list leaves the
     * state untouched.
     */
    fun updateAutoEmpaneledPcpTask(myCareTeamResponse: CareTeam?) {
        myCareTeamResponse?.providers?.let {
            if (it.isNotEmpty()) updateAutoEmpaneledDoctorState(it[0])
        }
    }

    /**
     * Needs an existing view state: copy on null gives null, which is what gets stored. The photo
     * URL is resolved by the environment configuration from the provider's photoURL.
     */
    private fun updateAutoEmpaneledDoctorState(provider: ProvidersItem) {
        val doctorName = provider.providerName
        val doctorSpeciality = provider.specialty
        val photoUrl = buildConfiguration.environmentConfiguration.getSecureAbsoluteOrDefaultFindDoctorPhotoUrl(provider.photoURL)
        val arrowVisibility = isRegionEligible()
        val cpmResourceId = provider.cpmResourceId

        val gmwAutoEmpaneledStateData = mutableViewState.value?.copy(
            gmwAutoEnabledStateData = GMWPCDViewState(
                taskAutoEmpaneledVisibility = true,
                taskAutoEmpaneledUrl = photoUrl,
                taskAutoEmpaneledTitle = doctorName,
                taskAutoEmpaneledSubTitle = doctorSpeciality,
                taskAutoEmpaneledArrowVisibility = arrowVisibility,
                cpmResourceId = cpmResourceId
            )
        )
        mutableViewState.value = gmwAutoEmpaneledStateData
    }

    /**
     * Persists the completion asynchronously. The result is ignored, and the job is tracked
     * through launchJobs.
     */
    private fun saveGmwTask(gmwTask: GMWTask) {
        launchJobs(gmwTaskUseCase.setGMWTask(gmwTask).iOSubscribeMainThreadObserve().subscribe())
    }

    /**
     * recordScreenView decides whether the hub screen view is recorded again after the task update.
     */
    fun updateGMWHubTaskCompleted(gmwTask: GMWTask, recordScreenView: Boolean = true) {
        // Completing an already completed task skips both the save and the in-memory mark, but the
        // state is still rebuilt. Duplicate bus events therefore only refresh the screen.
        // isFirstTime is passed as false because this is never the first load.
        if (connectivityService.isConnected) {
            if (!gmwTaskUseCase.isTaskCompleted(gmwTask)) {
                saveGmwTask(gmwTask)
                gmwTaskUseCase.setTaskCompleted(gmwTask)
            }
            val isFromPEM = mutableViewState.value?.isFromPEM == true
            getGMWProfileItemState(isFromPEM, false, recordScreenView)
        } else {
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Continue)
        }
    }

    /**
     * The tapped item's index is stored first, so setGmwItemFocus can return focus to it after
     * navigation. Tasks with no branch are only logged.
     */
    fun onGMWItemClicked(gmwHubViewState: GmwHubViewState) {
        if (connectivityService.isConnected) {
            updateSelectedGmwItem(gmwHubViewState)
            when (gmwHubViewState.gmwTask) {
                GMWTask.TASK_PROFILE_INFORMATION -> onContactInfoClicked(mutableViewState.value?.isFromPEM == true)
                GMWTask.TASK_MEMBER_INFORMATION -> onReviewMemberIdClicked()
                GMWTask.TASK_BENEFIT_SUMMARY -> onBenefitSummaryClicked()
                GMWTask.TASK_PCP_INFORMATION -> onChooseDoctorClicked()
                GMWTask.TASK_RX_TRANSFER -> onRxTransferClicked(mutableViewState.value?.isFromPEM == true)
                GMWTask.TASK_SCHEDULE_APPOINTMENT -> onScheduleAppointmentClicked()
                GMWTask.TASK_NOTIFICATION_PREFERENCES -> onNotificationPreferencesClicked()
                GMWTask.TASK_AFFM -> onAffmClicked()
                GMWTask.TASK_PCP_CHILD -> onPcpChildClicked()
                else -> kaiserDeviceLog.e("GMW:GmwHubViewModel", "no Navigation Found")
            }.exhaustive
        } else {
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Continue)
        }
    }

    /**
     * A kill switch emits Hide. Otherwise the AFFM web URL from the environment configuration is
     * launched. No analytics are recorded for this task.
     */
    private fun onAffmClicked() {
        if (gmwProfileSetUpUseCase.isGmwAffmKilled())
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Hide)
        else
            mutableViewEvents.value = SingleEvent(
                GmwViewEvent.LaunchAFFM(
                    buildConfiguration.environmentConfiguration.getAffmWebviewurl()
                )
            )
    }

    /**
     * Records the link and opens preferences without any kill-switch or connectivity check beyond
     * the one in onGMWItemClicked.
     */
    private fun onNotificationPreferencesClicked() {
        recordTaskLinkEvent("notifPref", "gmw:task-hub:notif pref")
        mutableViewEvents.value = SingleEvent(GmwViewEvent.Open)
    }

    /**
     * Uses the same care-team kill switch as the adult PCP task.
     */
    private fun onPcpChildClicked() {
        if (gmwProfileSetUpUseCase.isCareTeamKilled())
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Hide)
        else {
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Refresh)
            recordTaskLinkEvent("pcpChild", "gmw:task-hub:choose pcp for child")
        }
    }

    /**
     * The link tag differs by mode: the PEM hub adds ":pem" to the task-hub prefix.
     */
    private fun onContactInfoClicked(isFromPEM: Boolean) {
        if (gmwProfileSetUpUseCase.isContactInfoKilled())
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Hide)
        else {
            if (isFromPEM) {
                recordTaskLinkEvent("contactInfo", "gmw:pem:task-hub:review your contact info")
            } else {
                recordTaskLinkEvent("contactInfo", "gmw:task-hub:review your contact info")
            }
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Back)
        }
    }

    /**
     * A kill switch emits Hide. Otherwise it logs the member ID link and emits Reload.
     */
    fun onReviewMemberIdClicked() {
        if (gmwProfileSetUpUseCase.isDmcKilled())
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Hide)
        else {
            recordTaskLinkEvent("memberId", "gmw:task-hub:review your member id")
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Reload)
        }
    }

    /**
     * Users where isNCalUser is true always get Show. For the others, if the PCP task is not
     * completed, Expand is emitted before any appointment flow starts.
     */
    fun onScheduleAppointmentClicked() {
        if (!kpsessionManager.user.isNCalUser) {
            if (!gmwProfileSetUpUseCase.isScheduleAppointmentKilled())
                mutableViewEvents.value = SingleEvent(GmwViewEvent.Hide)
            else if (!gmwTaskUseCase.isTaskCompleted(GMWTask.TASK_PCP_INFORMATION))
                mutableViewEvents.value = SingleEvent(GmwViewEvent.Expand)
            else {
                mutableViewEvents.value = SingleEvent(GmwViewEvent.Submit)
                recordTaskLinkEvent("scheduleAppt", "gmw:task-hub:schedule first appointment")
            }
        } else {
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Show)
        }
    }

    /**
     * Ignored in MRN and MID regions, matching the hidden arrow on the doctor card.
     */
    fun onDoctorItemClicked(cpmResourceId: String) {
        if (isRegionEligible()) mutableViewEvents.value = SingleEvent(GmwViewEvent.LaunchDoctorDetailScreen(cpmResourceId))
    }

    /**
     * The click event is recorded even when the state holds no health-needs content and nothing is
     * emitted. A null cardDescription is passed as an empty string.
     */
    fun onHealthNeedsClicked() {
        mutableViewState.value?.specialHealthNeeds?.content?.let { specialHealthNeeds ->
            mutableViewEvents.value = SingleEvent(
                GmwViewEvent.LaunchHealthNeedsScreen(
                    specialHealthNeeds.header, specialHealthNeeds.title,
                    specialHealthNeeds.conditionsList, specialHealthNeeds.notesHeading,
                    specialHealthNeeds.notesList, mutableViewState.value?.cardDescription ?: "",
                    specialHealthNeeds.descriptionMessage.dialNumber
                )
            )
        }
        recordGmwHubHealthNeedsClickEventAnalytics()
    }

    /**
     * Only wraps the placeholder and leaves "%d" in place. For example, "%d steps left" becomes
     * "<b>%d</b> steps left".
     */
    private fun boldPlaceholder(text: String): String {
        return text.replace("%d", "<b>%d</b>")
    }

    /**
     * Matching uses GmwHubViewState equality. The result is -1 when no list exists or the item is
     * not in it.
     */
    private fun indexOfGmwItem(hubViewState: GmwHubViewState): Int {
        return viewState.value?.gmwHubListData?.indexOf(hubViewState) ?: -1
    }

    private fun updateSelectedGmwItem(hubViewState: GmwHubViewState) {
        val selectedIndex = indexOfGmwItem(hubViewState)
        mutableViewState.value = mutableViewState.value?.copy(currentState = selectedIndex)
    }

    /**
     * Many arguments are positional, so their order must match the GmwHubProfileSetupViewState
     * constructor.
     */
    private fun buildViewState(
        profileSetUpContent: LandingScreen,
        isFirstTime: Boolean,
        isFromPEM: Boolean,
        gmwHubListData: List<GmwHubViewState>,
        taskCompletedCount: Int
    ): GmwHubProfileSetupViewState {
        // Title and subtitle depend on how many tasks remain. Example: a PEM hub with 1 item and 0
        // completed leaves 1, giving the bolded one-step text as title and the bolded in-progress
        // subtitle. A regular hub with 8 items and 7 completed gets the completed title and the
        // bolded one-step subtitle. With all items completed, the completed subtitle is used.
        val gmwItemsSize = gmwHubListData.size
        return GmwHubProfileSetupViewState(
            if (gmwItemsSize - taskCompletedCount == 1 && isFromPEM) {
                boldPlaceholder(profileSetUpContent.stepsInProgressMessage.oneStepSubTilte)
            } else {
                profileSetUpContent.stepsCompletedMessage.title
            },
            profileSetUpContent.profileSetupScreenTitle,
            "",
            if (taskCompletedCount == gmwItemsSize) {
                profileSetUpContent.stepsCompletedMessage.subTitle
            } else if (gmwItemsSize - taskCompletedCount == 1 && isFromPEM) {
                boldPlaceholder(profileSetUpContent.stepsInProgressMessage.subTitle)
            } else if (gmwItemsSize - taskCompletedCount == 1) {
                boldPlaceholder(profileSetUpContent.stepsInProgressMessage.oneStepSubTilte)
            } else {
                boldPlaceholder(profileSetUpContent.stepsInProgressMessage.subTitle)
            },
            taskCompletedCount,
            nextButtonText = "",
            previousButtonText = "",
            getGMWTaskSize(isFromPEM),
            gmwItemsSize,
            taskButtonState = if (getGMWTaskSize(isFromPEM) == 1) ButtonState.NONE else ButtonState.FIRST,
            taskNextButtonEnabled = false,
            specialHealthNeeds = profileSetUpContent.specialHealthNeeds,
            surveyDetails = profileSetUpContent.surveyDetails,
            taskNextButtonColor = 0,
            currentPageIndex = 0,
            false,
            isFirstTime,
            isFromPEM,
            if (isFromPEM) "" else String.format(profileSetUpContent.specialHealthNeeds.content.descriptionMessage.text, buildTelLink(profileSetUpContent.specialHealthNeeds.content.descriptionMessage.dialNumber)),
            gmwAutoEnabledStateData = mutableViewState.value?.gmwAutoEnabledStateData,
            gmwHubListData = gmwHubListData,
            currentState = mutableViewState.value?.currentState ?: 0
        )
    }

    /**
     * Falls back to index 0 when no item has been selected or no state exists.
     */
    fun setGmwItemFocus() {
        mutableViewEvents.value = SingleEvent(GmwViewEvent.GmwItemCardFocus(mutableViewState.value?.currentState ?: 0))
    }

    fun recordGmwHubHealthNeedsClickEventAnalytics() {
        val analyticsMap: MutableMap<String, String> = mutableMapOf()
        analyticsMap["linkInfo_name"] = "gmw:task-hub:we can help"
        analyticsMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("gmw:task-hub:we can help", analyticsMap)
    }
    /**
     * The screen attributes come from the use case. Only the screen name differs between PEM and
     * regular hubs.
     */
    fun recordGmwHubScreenViewAnalytics(isFromPEM: Boolean) {
        val analyticsInfo = gmwProfileSetUpUseCase.recordGmwHubScreenViewAnalytics(isFromPEM)
        if (isFromPEM) {
            analyticsManager.recordScreenView(stringPEMTaskHubRecordTag, analyticsInfo)
        } else {
            analyticsManager.recordScreenView(stringTaskHubRecordTag, analyticsInfo)
        }
    }

    /**
     * Example: ("memberId", tag) records an event named tag with {linkInfo_name: tag, memberId:
     * "1", linkInfo_tap: "1"}.
     */
    private fun recordTaskLinkEvent(linkTag: String, aemTaskTag: String) {
        val analyticsMap: MutableMap<String, String> = mutableMapOf()
        analyticsMap["linkInfo_name"] = aemTaskTag
        analyticsMap[linkTag] = "1"
        analyticsMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(aemTaskTag, analyticsMap)
    }

    /**
     * Same shape as recordTaskLinkEvent but without a per-task key, used on the PCP review screen.
     */
    private fun recordLinkEvent(gmwScreenTag: String) {
        val analyticsMap: MutableMap<String, String> = mutableMapOf()
        analyticsMap["linkInfo_name"] = gmwScreenTag
        analyticsMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(gmwScreenTag, analyticsMap)
    }

    /**
     * The link name is written out in full but has the same value as gmwPcdBackTag.
     */
    fun recordGmwHubPcdBackClickEventAnalytics() {
        val analyticsMap: MutableMap<String, String> = mutableMapOf()
        analyticsMap["linkInfo_name"] = "gmw:review pcp:back"
        analyticsMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(gmwPcdBackTag, analyticsMap)
    }
    fun recordGmwHubHealthNeedsBackClickEventAnalytics() {
        val analyticsMap: MutableMap<String, String> = mutableMapOf()
        analyticsMap["linkInfo_name"] = "gmw:special health needs:back"
        analyticsMap["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("gmw:special health needs:back", analyticsMap)
    }

    /**
     * The number appears both inside the quoted tel: target and as the visible bold text.
     */
    private fun buildTelLink(phoneNumber: String): String {
        return "<b><a href=tel:\"$phoneNumber\">$phoneNumber</a></b>"
    }

    /**
     * Keeps the use case's order and fields. Since the completed count is compared against this
     * list's size, the list size is the total task count.
     */
    private fun buildGMWItems(isFromPEM: Boolean): List<GmwHubViewState> {
        return gmwProfileSetUpUseCase.listOfGMW(isFromPEM).map {
            GmwHubViewState(it.title, it.gmwTask, it.status, it.icon, it.access)
        }
    }
}
