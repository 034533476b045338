/*
 * Drives the PEM dashboard list and the navigation actions that come from it. getPEMDashboardItems
 * shows a loading state, maps the use case's PEMDashboardModel into a list of item states, and
 * turns any failure into a single error item. Once that list is posted, callGMWTask fetches the
 * GMW task section, posts its mapped state and then records screen-view analytics. All steps share
 * mutableViewState: the retry and analytics methods read it to decide what to do. Click handlers
 * check connectivity and the new-hub-design flag, then emit one-shot SingleEvent actions on
 * mutableViewEvents.
 */
package org.kp.m.login.pemdashboard.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.login.pemdashboard.usecase.PEMDashboardUseCase
import org.kp.m.login.pemdashboard.usecase.models.GMWCompleteModel
import org.kp.m.login.pemdashboard.usecase.models.GMWIncompleteModel
import org.kp.m.login.pemdashboard.usecase.models.PEMDashboardModel
import org.kp.m.login.pemdashboard.view.viewholders.ErrorType
import org.kp.m.login.pemdashboard.view.viewholders.HeaderType
import org.kp.m.login.pemdashboard.view.viewholders.KillSwitchOrDeniedEntitlement
import org.kp.m.login.pemdashboard.view.viewholders.ShimmerType
import org.kp.m.login.pemdashboard.view.viewholders.SubHeaderType
import org.kp.m.login.pemdashboard.viewmodel.itemstate.ErrorItemState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.FooterItemState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.GMWCompletedItemState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.GMWHubItemState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.GMWItemState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.HeaderItemState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.KillSwitchDeniedEntitlementItemState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.MedicalRecordItemState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.PEMDashboardErrorState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.PEMDashboardLoadingState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.ShimmerItemState
import org.kp.m.login.pemdashboard.viewmodel.itemstate.SubHeaderItemState
import org.kp.m.network.NetworkConnectivity
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

/**
 * The current list lives in mutableViewState and navigation actions go to mutableViewEvents; the
 * analytics methods below read the list to pick event names.
 */
class PemDashboardViewModel(
    private val pemDashboardUseCase: PEMDashboardUseCase,
    private val connectivityService: NetworkConnectivity,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog,
    private val kpSessionManager: SessionManager
) : BaseViewModel2<PEMDashboardViewState, PemDashboardAction>() {

    companion object {
        /**
         * Public, and shared by recordAllTasksCompletedEvent and the completed branch of
         * recordScreenLoadEvent, so both log the same screen name.
         */
        const val CATEGORY_NAME = "GMW PEM Hub:All Tasks Completed"
        private const val GMW_PEM_VIEW_COMPLETED_CLICK_EVENT = "GMW PEM:View completed tasks"
        private const val GMW_PEM_SETUP_CLICK_EVENT = "GMW PEM:set up my profile"
        private const val GMW_PEM_REVIEW_MEDICAL_RECORD_CLICK_EVENT = "gmw pem:hub get started:review my medical record"
        private const val GMW_PEM_ALL_TASKS_COMPLETED_SIGN_OUT_CLICK_EVENT = "GMW PEM:All tasks completed sign out"
        private const val GMW_PEM_SIGN_OUT_CLICK_EVENT = "GMW PEM:Sign out"
        /**
         * Progress given to the completed hub card; it equals the value recordGmwClickEvent treats
         * as completed, so tapping that card logs the view-completed event.
         */
        private const val GMW_HUB_COMPLETED_PROGRESS = 1
    }

    /**
     * Only a progress of exactly 1 logs the view-completed event; any other value, such as the 0
     * set on the legacy incomplete card, logs the set-up event.
     */
    private fun recordGmwClickEvent(currentProgress: Int) {
        if (currentProgress == 1)
            // completed task
            analyticsManager.recordClickEvent(GMW_PEM_VIEW_COMPLETED_CLICK_EVENT)
        else analyticsManager.recordClickEvent(GMW_PEM_SETUP_CLICK_EVENT)
    }

    private fun recordAllTasksCompletedEvent() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName("gmw", CATEGORY_NAME)
    }

    /**
     * The loading state is set when subscribing, before any result arrives. A failed fetch is
     * logged and replaced by the error state rather than ending the stream, so the subscriber
     * always receives a state to post.
     */
    fun getPEMDashboardItems() {
        val viewStateSingle = pemDashboardUseCase.getPEMDashboardItems().map { t: PEMDashboardModel ->
            toViewState(t)
        }
        disposables.add(
            viewStateSingle.onErrorReturn() { t: Throwable ->
                handleAemError(t)
            }.iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = loadingState() }
                .subscribe { t: PEMDashboardViewState ->
                    this.postViewStateAndRefresh(t)
                }
        )
    }

    @VisibleForTesting
    fun getSubscriberProxyID(): String? {
        // The proxy id may be null; onMedicalRecordClick turns null into an empty string.
        return kpSessionManager.getUserSession().selfProxy.proxyId
    }

    /**
     * Does nothing when the given list already holds a PEMDashboardErrorState, so no GMW request
     * follows a failed dashboard load. A null state counts as an empty list and the request goes
     * ahead. With showGmwLoading, the whole list is replaced by the mapped loading model before
     * the request starts.
     */
    private fun callGMWTask(viewState: PEMDashboardViewState?, showGmwLoading: Boolean = false) {
        val itemStateList = viewState?.itemStates ?: emptyList()
        val hasErrorState = itemStateList.any { it is PEMDashboardErrorState }
        if (hasErrorState) return
        if (showGmwLoading) {
            mutableViewState.value = toViewState(pemDashboardUseCase.getGMWLoadingItem())
        }

        // doFinally runs after the posted state is set, so recordScreenLoadEvent sees the newly
        // posted GMW items.
        disposables.add(
            pemDashboardUseCase.getGMWTask().map { model -> toViewState(model) }
                .iOSubscribeMainThreadObserve()
                .doFinally { recordScreenLoadEvent() }
                .subscribe { state -> postViewState(state) }

        )
    }

    /**
     * Runs [block] on [value] when it is non-null and returns [value], otherwise returns null.
     */
    fun <T> runWhenNonNull(value: T?, block: T.() -> Unit): T? {
        // Runs block with value as its receiver, so toViewState can read model fields such as
        // greeting or cardTitle without qualifying them.
        return if (value != null) {
            value.block()
            value
        } else null
    }

    /**
     * An error model produces only the error item. Otherwise the order is greeting, coverage, one
     * GMW section, then the medical record card. The GMW section follows a fixed priority: KILLED,
     * loading, GMW error, incomplete, complete. For example, a KILLED level with an incomplete
     * model present yields only the kill-switch item. If no GMW model is present, the last branch
     * adds nothing.
     */
    private fun toViewState(item: PEMDashboardModel): PEMDashboardViewState {
        val itemStates = arrayListOf<ViewTypeItem>()
        if (item.errorModel != null)
            itemStates.add(createErrorItemState())
        else {
            runWhenNonNull(item.greetingModel) {
                itemStates.add(GreetingItemState(greeting, username))
            }
            runWhenNonNull(item.coverageModel) {
                itemStates.add(CoverageItemState(coverageHeader, coverageDate))
            }
            if (item.featureAccessLevel == FeatureAccessLevel.KILLED) {
                itemStates.add(killSwitchItem(item.isNewGMWHubDesignActive))
            } else if (item.showGmwLoading) {
                itemStates.addAll(loadingItems(item.isNewGMWHubDesignActive))
            } else if (item.gmwErrorModel != null) {
                itemStates.addAll(buildGmwErrorItems(item.isNewGMWHubDesignActive))
            } else if (item.gmwIncompleteModel != null) {
                runWhenNonNull(item.gmwIncompleteModel) {
                    itemStates.addAll(buildGmwIncompleteItems(this, item.isNewGMWHubDesignActive))
                }
            } else {
                runWhenNonNull(item.gmwCompleteModel) {
                    itemStates.addAll(buildTaskItems(this, item.isNewGMWHubDesignActive))
                }
            }
            runWhenNonNull(item.medicalRecordModel) {
                itemStates.add(MedicalRecordItemState(cardTitle, cardIntro, buttonTitle))
            }
        }
        return PEMDashboardViewState(itemStates)
    }

    private fun createErrorItemState(): ViewTypeItem {
        return PEMDashboardErrorState()
    }

    /**
     * The returned single error item also stops postViewStateAndRefresh from going on to the GMW
     * call.
     */
    private fun handleAemError(t: Throwable): PEMDashboardViewState {
        logger.e("Login:PEMViewModel", "Error while calling AEM Remote $t")
        return errorState()
    }

    private fun postViewState(viewState: PEMDashboardViewState) {
        mutableViewState.value = viewState
    }

    /**
     * The state is posted before callGMWTask, and callGMWTask inspects this same state to decide
     * whether to fetch.
     */
    private fun postViewStateAndRefresh(viewState: PEMDashboardViewState) {
        mutableViewState.value = viewState
        callGMWTask(viewState)
    }

    private fun loadingState(): PEMDashboardViewState {
        return PEMDashboardViewState(listOf(PEMDashboardLoadingState()))
    }

    private fun errorState(): PEMDashboardViewState {
        return PEMDashboardViewState(listOf(PEMDashboardErrorState()))
    }

    /**
     * The legacy completed card always passes progress 1 so the completed click event is logged;
     * any other item type is ignored.
     */
    fun onDataItemClick(data: ViewTypeItem) {
        when (data) {
            is GMWItemState -> postTaskEvent(data.currentProgress, data.isNewGMWHubDesignActive)
            is GMWHubItemState -> postTaskEvent(data.currentProgress, data.isNewGMWHubDesignActive)
            is GMWCompletedItemState -> postTaskEvent(1,data.isNewGMWHubDesignActive)
        }
    }

    /**
     * Offline, the overview screen is launched and no click event is logged. Online, the design
     * flag picks the hub or the legacy set-up screen, and each gets currentProgress.
     */
    private fun postTaskEvent(currentProgress: Int, newGMWHubDesignActive : Boolean) {
        if (connectivityService.isConnected) {
            if (newGMWHubDesignActive) {
                mutableViewEvents.value =
                    SingleEvent(PemDashboardAction.LaunchGMWHubProfileSetUpScreen(currentProgress))
            } else {
                mutableViewEvents.value =
                    SingleEvent(PemDashboardAction.LaunchGMWProfileSetUpScreen(currentProgress))
            }
            recordGmwClickEvent(currentProgress)
        } else {
            mutableViewEvents.value = SingleEvent(PemDashboardAction.LaunchPEMOverviewScreen)
        }
    }

    /**
     * Offline goes to the overview screen. Online, the set-up screen is shown unless the
     * kill-switch check or the deprecation flag is true. In that case a failed self-request
     * entitlement leads to the access screen, and anything else logs the click and opens the
     * medical record with the subscriber proxy id.
     */
    fun onMedicalRecordClick() {
        if (connectivityService.isConnected) {
            if (pemDashboardUseCase.checkKillSwitchForMedicalRecords() || pemDashboardUseCase.isMedicalRecordDeprecated) {
                if (pemDashboardUseCase.checkIsEntitlementForSelfRequestFailed()) {
                    mutableViewEvents.value = SingleEvent(PemDashboardAction.LaunchPEMAccessScreen)
                } else {
                    recordReviewMMRClickEvent()
                    val subscriberId = getSubscriberProxyID() ?: ""
                    mutableViewEvents.value = SingleEvent(PemDashboardAction.LaunchPEMMedicalRecordScreen(subscriberId))
                }
            } else {
                mutableViewEvents.value = SingleEvent(PemDashboardAction.LaunchPEMSetUpScreen)
            }
        } else {
            mutableViewEvents.value = SingleEvent(PemDashboardAction.LaunchPEMOverviewScreen)
        }
    }

    /**
     * Only GMW and GMW_HUB errors re-request the task, showing GMW loading first. Other error
     * types do nothing. The analytics flag is applied separately for every error type.
     */
    fun onRetryClick(data: ErrorType, recordAllTasksCompletedEvent: Boolean) {
        when (data) {
            // If the current list holds a PEMDashboardErrorState, callGMWTask returns at once, so
            // this retry shows no loading and makes no request.
            ErrorType.GMW, ErrorType.GMW_HUB ->
                callGMWTask(mutableViewState.value, showGmwLoading = true)
            else -> {}
        }
        if(recordAllTasksCompletedEvent){
            recordAllTasksCompletedEvent()
        }
    }

    fun onSignOutClicked() {
        mutableViewEvents.value = SingleEvent(PemDashboardAction.LaunchPEMDetailScreen)
    }


    /**
     * The hub design yields one card with a close button and fixed progress 1. The legacy design
     * yields a header with its icon, the completed card and a footer.
     */
    private fun buildTaskItems(
        item: GMWCompleteModel, newGMWHubDesignActive: Boolean
    ): List<ViewTypeItem> {
        return if (newGMWHubDesignActive) {
            listOf(
                GMWHubItemState(
                    headerText = item.taskHeader,
                    progressDetail = item.description,
                    subHeaderText = item.progressDetail,
                    currentProgress = GMW_HUB_COMPLETED_PROGRESS,
                    closeButtonVisibility = true,
                    isNewGMWHubDesignActive = newGMWHubDesignActive
                )
            )
        } else {
            listOf(
                HeaderItemState(
                    headerText = item.taskHeader,
                    headerIconVisibility = true
                ),
                GMWCompletedItemState(
                    description = item.description,
                    buttonText = item.buttonText,
                    buttonContentDescription = item.buttonContentDescription,
                    isNewGMWHubDesignActive = newGMWHubDesignActive
                ),
                FooterItemState()
            )
        }
    }

    /**
     * The error type follows the design flag, so a retry on this item reaches the GMW branch of
     * onRetryClick.
     */
    private fun buildGmwErrorItems(newGMWHubDesignActive: Boolean): List<ViewTypeItem> {
        val headerType = if (newGMWHubDesignActive) HeaderType.GMW_HUB else HeaderType.GMW
        val errorType = if (newGMWHubDesignActive) ErrorType.GMW_HUB else ErrorType.GMW
        return listOf(
            HeaderItemState(
                headerType = headerType
            ),
            ErrorItemState(errorType),
            FooterItemState()
        )
    }

    /**
     * The hub design yields one card carrying the model's progress, without a close button. The
     * legacy design yields a header, a sub-header, a card with progress 0 and a footer, so tapping
     * it logs the set-up event.
     */
    private fun buildGmwIncompleteItems(
        item: GMWIncompleteModel,
        newGMWHubDesignActive: Boolean
    ): List<ViewTypeItem> {
        return if (newGMWHubDesignActive) {
            listOf(
                GMWHubItemState(
                    headerText = item.taskHeader,
                    progressDetail = item.progressDetail,
                    subHeaderText = item.taskIntro,
                    currentProgress = item.currentProgress,
                    closeButtonVisibility = false,
                    isNewGMWHubDesignActive = newGMWHubDesignActive
                )
            )
        } else {
            listOf(
                HeaderItemState(
                    headerText = item.taskHeader
                ),
                SubHeaderItemState(
                    subHeaderText = item.taskIntro
                ),
                GMWItemState(
                    progressDetail = item.progressDetail,
                    currentProgress = 0,
                    buttonText = item.buttonText,
                    buttonContentDescription = item.buttonContentDescription,
                    isNewGMWHubDesignActive = newGMWHubDesignActive
                ),
                FooterItemState()
            )
        }
    }

    /**
     * Only the kill-switch variant depends on the design flag.
     */
    private fun killSwitchItem(newGMWHubDesignActive: Boolean): ViewTypeItem {
        return if (newGMWHubDesignActive) {
            return KillSwitchDeniedEntitlementItemState(KillSwitchOrDeniedEntitlement.GMW_HUB_KILL_SWITCH)
        }else {
            KillSwitchDeniedEntitlementItemState(KillSwitchOrDeniedEntitlement.GMW_KILL_SWITCH)
        }
    }

    /**
     * Both branches differ only in the header type; each is a header, a loading sub-header, a GMW
     * shimmer and a footer.
     */
    private fun loadingItems(newGMWHubDesignActive: Boolean): List<ViewTypeItem> {
        return if (newGMWHubDesignActive) listOf(
            HeaderItemState(
                headerType = HeaderType.GMW_HUB
            ),
            SubHeaderItemState(
                subHeaderType = SubHeaderType.LOADING
            ),
            ShimmerItemState(ShimmerType.GMW),
            FooterItemState()
        ) else listOf(
            HeaderItemState(
                headerType = HeaderType.GMW
            ),
            SubHeaderItemState(
                subHeaderType = SubHeaderType.LOADING
            ),
            ShimmerItemState(ShimmerType.GMW),
            FooterItemState()
        )
    }

    @VisibleForTesting
    fun recordReviewMMRClickEvent() {
        analyticsManager.recordClickEvent(GMW_PEM_REVIEW_MEDICAL_RECORD_CLICK_EVENT)
    }

    /**
     * A legacy completed card logs the completed screen. Without one, only a legacy incomplete
     * card logs "Get Started". A list holding only a GMWHubItemState matches neither search, so
     * the hub design records no screen view here.
     */
    fun recordScreenLoadEvent() {
        val viewState = mutableViewState.value
        val itemStates = viewState?.itemStates ?: emptyList()
        val isCompletedTask = itemStates.find { it is GMWCompletedItemState }

        if (isCompletedTask == null) {
           val tasks = itemStates.find { it is GMWItemState }
            tasks?.let {
                analyticsManager.recordScreenViewWithoutAppendingCategoryName("gmw", "GMW PEM Hub:Get Started")
            }
        } else {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName("gmw", CATEGORY_NAME)
        }
    }

    /**
     * Only a legacy completed card selects the all-tasks-completed event. A completed hub card is
     * a GMWHubItemState, so the hub design always logs the plain sign-out event.
     */
    fun recordSignOutClickEvent() {
        val viewState = mutableViewState.value
        val itemStates = viewState?.itemStates ?: emptyList()
        val isCompletedTask = itemStates.find { it is GMWCompletedItemState }
        if (isCompletedTask != null) {
            analyticsManager.recordClickEvent(GMW_PEM_ALL_TASKS_COMPLETED_SIGN_OUT_CLICK_EVENT)
        } else {
            analyticsManager.recordClickEvent(GMW_PEM_SIGN_OUT_CLICK_EVENT)
        }

    }
}
