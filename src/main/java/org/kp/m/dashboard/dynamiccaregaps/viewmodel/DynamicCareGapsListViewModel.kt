/*
 * Drives the home-screen care gaps list: it loads the user's facility, content copy, care gaps and
 * optional wait times, and turns them into a list of item states. Loading starts at
 * incrementLastVisitCountAndLoadItems, which may update the stored visit count or permission state
 * before loadScreenData records a screen view, runs loadItems and checks the member card.
 * loadItems posts a loading state first, then replaces it with either a full list or an error
 * list. Click handlers edit the current state by copying its item list, or emit one-shot events
 * the screen reacts to, such as launching a detail page, web view or survey.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel

import androidx.room.EmptyResultSetException
import io.reactivex.Single
import java.util.Locale
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.GetMoreDone
import org.kp.mobile.core.aem.SurveyMerger
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.dynamiccaregaps.usecase.DynamicCareGapsUseCase
import org.kp.m.dashboard.dynamiccaregaps.usecase.model.DynamicCareGapsAemData
import org.kp.m.dashboard.dynamiccaregaps.view.buildDynamicCareGapsListItemState
import org.kp.m.dashboard.dynamiccaregaps.view.buildErrorItemState
import org.kp.m.dashboard.dynamiccaregaps.view.buildFacilityNameItemState
import org.kp.m.dashboard.dynamiccaregaps.view.buildFeedbackSurveyItemState
import org.kp.m.dashboard.dynamiccaregaps.view.buildLoadingItemState
import org.kp.m.dashboard.dynamiccaregaps.view.isTypeSame
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsListViewType
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent.CloseEvent
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent.DismissEvent
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent.DoneEvent
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent.HandleDMCVisibility
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent.LaunchDynamicCareGapsDetailActivity
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent.LaunchQualtricsSurveyScreen
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent.LaunchWaitTimeDetailActivity
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent.RefreshEvent
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsEvent.RetryEvent
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.ButtonNavigationState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsUIModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsActionBodyItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeatureBodyItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsFeedbackItemState
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.EpicDepartmentModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel
import org.kp.m.domain.isNotKpBlank
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityEntity
import org.kp.m.network.NetworkConnectivity
import org.kp.m.qualtrics.InterceptType
import org.kp.m.qualtrics.QualtricsManager
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Publishes list state through mutableViewState and navigation through mutableViewEvents, and
 * keeps every subscription in disposables; all three come from the base class. The use case,
 * logger, session manager and analytics manager are passed on to that base class.
 */
class DynamicCareGapsListViewModel(dynamicCareGapsListUseCase: DynamicCareGapsUseCase,
                                   private val logger: KaiserDeviceLog,
                                   private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
                                   private val analyticsManager: AnalyticsManager2,
                                   kpSessionManager: SessionManager,
                                   private val connectivityService: NetworkConnectivity,
                                   private val qualtricsProvider: QualtricsManager) :
    DynamicCareGapsBaseViewModel<DynamicCareGapListViewState>(dynamicCareGapsListUseCase, logger, kpSessionManager, analyticsManager) {

    companion object {
        private const val TAG = "App:DynamicCareGapsListViewModel"
    }

    /**
     * Combines care gaps with wait times for one facility; a null facility passes a null id to
     * both calls. The permission flag is read first because it feeds the permission-hub decision
     * inside the zip.
     */
    private fun getDynamicCareGapsWithWaitTime(aemData: DynamicCareGapsAemData?, facility: FacilityEntity?, apptDeptId: String?): Single<DynamicCareGapListViewState> {
        // The wait time request runs only when the use case says the facility id needs it;
        // otherwise a ready-made error result stands in, and a non-success wait time result simply
        // means no wait time model.
        return dynamicCareGapsListUseCase.isPermissionEnabled().flatMap { isPermissionHubEnabled ->
            val waitTimeSingle = if (dynamicCareGapsListUseCase.isAPICallRequiredForWaitTimes(facility?.id)) {
                dynamicCareGapsListUseCase.getWaitTimeInfo(facility?.id, apptDeptId)
            } else {
                /*
                 * No wait time call needed: emit an error result so Single.zip still gets a value
                 */
                Single.just(DataResult.Error())
            }
            val careGapsSingle = dynamicCareGapsListUseCase.getDynamicCareGapsInfo(facility?.id)
            // zip emits only after both Singles succeed, so a thrown error from either one skips
            // this function and goes to the fallback below.
            Single.zip(careGapsSingle,
                waitTimeSingle,
                { careGapResponse, waitTimeResponse ->
                    if (careGapResponse is DataResult.Success) {
                        val careGaps = careGapResponse.data
                        val careGapsUIModel = dynamicCareGapsListUseCase.getDynamicCareGapsUIModel(careGaps, facility)
                        //analytics logging
                        recordGapDetailEvent(careGapsUIModel)

                        // The hub is shown only when the permission feature is on and arrival
                        // notification setup is not yet done, and wait times are passed only from
                        // a success result.
                        buildViewState(careGapsUIModel, aemData, facility,
                            isPermissionHubEnabled && !arrivalNotificationsUseCase.isArrivalNotificationSetupCompleted(),
                            if (waitTimeResponse is DataResult.Success) waitTimeResponse.data else null)
                    } else {
                        // A non-success care gaps result yields the error list even when wait
                        // times succeeded.
                        buildErrorViewState("API response was not successful", aemData?.getMoreDone, facility)
                    }
                })
                .onErrorResumeNext {
                    // Turns any thrown error into the same error list with the error message
                    // logged, so the subscriber in loadItems receives a view state rather than an
                    // error from this stage.
                    Single.fromCallable { buildErrorViewState("API response was not successful: ${it.message}", aemData?.getMoreDone, facility) }
                }
                .map {
                    it
                }

        }
    }

    /**
     * Logs the reason, then builds a list with the facility name row when the facility has a name,
     * followed by an error row built from the copy; the header falls back to an empty string when
     * the copy is missing.
     */
    private fun buildErrorViewState(message: String, getMoreDone: GetMoreDone?, facility: FacilityEntity?): DynamicCareGapListViewState {
        logger.e(TAG, "Failed to update dynamic care gaps ui: $message")
        val items = ArrayList<ViewTypeItem>()
        facility?.name?.let {
            items.buildFacilityNameItemState(it)
        }
        items.buildErrorItemState(getMoreDone)
        return DynamicCareGapListViewState(getMoreDone?.header ?: "", itemStates = items)
    }

    /**
     * Same layout as the error list, but the last row carries the loading message from the copy;
     * this is what the screen shows while the request is in flight.
     */
    private fun buildLoadingViewState(getMoreDone: GetMoreDone?, facility: FacilityEntity?): DynamicCareGapListViewState {
        val items = ArrayList<ViewTypeItem>()
        facility?.name?.let {
            items.buildFacilityNameItemState(it)
        }
        items.buildLoadingItemState(getMoreDone?.loadingMessage.getNonNullableString())
        return DynamicCareGapListViewState(getMoreDone?.header ?: "", itemStates = items)
    }

    /**
     * Fetches content copy independently of the facility and pairs the two; a failed or empty copy
     * load becomes a null second value, so later steps must accept missing copy.
     */
    private fun getFacilityWithGetMoreDone(facility: FacilityEntity?) =
        dynamicCareGapsListUseCase.getDynamicCareGapsAemContent().wrapIntoResultObject("Empty get more done")
            .map { Pair(facility, it.takeSuccessValueOrNull<DynamicCareGapsAemData>()) }

    /**
     * Only users who have not finished arrival notification setup get the visit count bumped. A
     * Room EmptyResultSetException, meaning no stored row, leads to inserting the permission state
     * first; every other outcome goes straight to loading, so each path ends in exactly one
     * loadScreenData call.
     */
    private fun incrementVisitCountThenLoad(isOnPrem: Boolean, apptDeptId: String) {
        if (!arrivalNotificationsUseCase.isArrivalNotificationSetupCompleted()) {
            disposables.add(
                dynamicCareGapsListUseCase.incrementLastVisitCount().iOSubscribeMainThreadObserve().subscribe({
                    loadScreenData(isOnPrem, apptDeptId)
                }, {
                    logger.e(TAG, "Error while incrementing visit count: $it")
                    if (it is EmptyResultSetException) {
                        insertPermissionStateThenLoad(isOnPrem, apptDeptId)
                    } else {
                        loadScreenData(isOnPrem, apptDeptId)
                    }
                })
            )
        } else {
            loadScreenData(isOnPrem, apptDeptId)
        }
    }

    /**
     * Loading continues whether the insert succeeds or fails, so a storage error never blocks the
     * screen.
     */
    private fun insertPermissionStateThenLoad(isOnPrem: Boolean, apptDeptId: String) {
        disposables.add(
            dynamicCareGapsListUseCase.insertArrivalPermissionUserState().iOSubscribeMainThreadObserve().subscribe({
                loadScreenData(isOnPrem, apptDeptId)
            }, {
                loadScreenData(isOnPrem, apptDeptId)
            }))
    }

    /**
     * Order here is screen-view analytics, then the list request, then the member-card check; the
     * last two run independently.
     */
    private fun loadScreenData(isOnPrem: Boolean, apptDeptId: String) {
        recordScreenView("homescreen", "health-todo")
        loadItems(apptDeptId)
        initDMC(isOnPrem)
    }

    /**
     * Builds the full list: the facility name row when known, then the care gap rows, with the
     * opt-in banner, wait time card and filtered departments passed in.
     */
    private fun buildViewState(careGapsUIModel: DynamicCareGapsUIModel, aemData: DynamicCareGapsAemData?,
                               facility: FacilityEntity?, shouldShowPermissionHub: Boolean,
                               waitTimeModel: WaitTimeModel?): DynamicCareGapListViewState {
        val items = ArrayList<ViewTypeItem>()
        facility?.name?.let {
            items.buildFacilityNameItemState(it)
        }
        // Called on every successful build, so it may record the banner-viewed analytics event
        // each time.
        val displayOptInBanner = shouldShowOptInBanner(facility, shouldShowPermissionHub)
        // The feedback survey row is appended only when the list builder returns false.
        if (!items.buildDynamicCareGapsListItemState(careGapsUIModel,
                aemData, displayOptInBanner, shouldShowWaitTimeRc(waitTimeModel, facility?.id),
                filterAndDistinctDepartments(waitTimeModel))) {
            addFeedbackSurveyItem(items, aemData?.getMoreDone)
        }
        // The header comes from the copy, falling back to an empty string.
        return DynamicCareGapListViewState(aemData?.getMoreDone?.header ?: "", itemStates = items)
    }

    /**
     * Two gates: the survey copy must pass SurveyMerger's check, returning early when it yields
     * null, and the feedback survey feature must be enabled.
     */
    private fun addFeedbackSurveyItem(itemStateList: ArrayList<ViewTypeItem>, getMoreDone: GetMoreDone?) {
        val feedbackItemContent = SurveyMerger.getValidResponse(getMoreDone?.survey, null) ?: return
        if (dynamicCareGapsListUseCase.isAppFeedbackSurveyItemEnabled())
            itemStateList.buildFeedbackSurveyItemState(feedbackItemContent)
    }

    /**
     * Returns a copy whose departments all have a wait time, id and external name, a valid
     * specialty and a department that is not disabled. distinctBy keeps the first entry for each
     * id, so for entries with ids 5, 7, 5 the second 5 is dropped. A null model gives null, and a
     * null department list stays null.
     */
    fun filterAndDistinctDepartments(waitTimeModel: WaitTimeModel?): WaitTimeModel? {
        return waitTimeModel?.copy(epicDepartments = waitTimeModel.epicDepartments?.filter {
            it.waitTime != null && it.deptId != null && it.externalName != null && isDepartmentValid(it.specialty, it.deptId)
        }?.distinctBy { it.deptId })
    }

    private fun isDepartmentValid(specialty: String?, deptId: String?): Boolean {
        return dynamicCareGapsListUseCase.isValidSpeciality(specialty)  && !dynamicCareGapsListUseCase.isFromDisabledDepartment(deptId)
    }

    /**
     * Applies the same id, name and validity checks as filterAndDistinctDepartments, then returns
     * true when at least one kept department has a wait time; a null list gives false.
     */
    private fun hasWaitTimeForAllDepartments(epicDepartments: List<EpicDepartmentModel?>?): Boolean {
        return epicDepartments
            ?.filter {    //Keep only valid departments that have an id and a name.
                it?.deptId != null && it?.externalName !=null && isDepartmentValid(it.specialty,it.deptId)
            }
            ?.any { it?.waitTime != null } ?: false
    }

    /**
     * Decides whether the wait time card appears. A null model gives false. With a facility id,
     * the department check alone decides; without one, the model's own facility id must convert
     * and be wait-time entitled before the department check runs, and a null id there gives false.
     */
    fun shouldShowWaitTimeRc(waitTimeModel: WaitTimeModel?, facilityId: Int?): Boolean {
        return waitTimeModel?.let { model ->
            if (facilityId != null) {
                hasWaitTimeForAllDepartments(model.epicDepartments)
            } else if (model.fdlFacilityID?.toInt()?.let {
                    dynamicCareGapsListUseCase.isWaitTimeEntitledFacility(it)
                } == true) {
                hasWaitTimeForAllDepartments(model.epicDepartments)
            } else {
                false
            }
        } ?: false
    }

    /**
     * Chain: current on-site facility, then content copy, then care gaps with wait times. A
     * missing facility becomes null instead of an error, so off-site users still get a list.
     */
    fun loadItems(apptDeptId: String) {
        disposables.add(
            arrivalNotificationsUseCase.isUserAtOnPrem().toSingle().wrapIntoResultObject("Empty Facility")
                .flatMap {
                    // takeSuccessValueOrNull turns a non-success facility result into null.
                    getFacilityWithGetMoreDone(it.takeSuccessValueOrNull())
                }.flatMap {    facilityGetMoreDonePair ->
                    val facility = facilityGetMoreDonePair.first
                    val dynamicCareGapsAemData = facilityGetMoreDonePair.second
                    getDynamicCareGapsWithWaitTime(dynamicCareGapsAemData, facility, apptDeptId)
                        .doOnSubscribe {
                            mutableViewState.postValue(buildLoadingViewState(dynamicCareGapsAemData?.getMoreDone, facility))
                        }
                }.iOSubscribeMainThreadObserve().subscribe({
                    // Final state from the data request; errors that reach the handler below are
                    // only logged and leave the loading list in place.
                    mutableViewState.value = it
                }, {
                    logger.e(TAG, "Failed to update dynamic care gaps ui: ${it.message}")
                })
        )
    }

    /**
     * Only on-site users entitled to the member card get it. The fetched copy is forced visible
     * and sent as a one-shot event; a failed fetch is logged and sends nothing.
     */
    fun initDMC(isOnPrem: Boolean) {
        val isDmcToShow = dynamicCareGapsListUseCase.isDMCFeatureEntitled()
        if (isOnPrem && isDmcToShow) {
            disposables.add(dynamicCareGapsListUseCase.fetchAemDmcCopy()
                .map { it.copy(isDMCVisible = true) }
                .iOSubscribeMainThreadObserve()
                .subscribe({ dmcContent ->
                    mutableViewEvents.value = SingleEvent(HandleDMCVisibility(dmcContent))
                }, { throwable ->
                    logger.e(TAG, "Failed to load DMC data", throwable)
                }))
        }
    }

    /**
     * True only with no known facility, the permission hub requested and geolocation entitlement;
     * a true result records an analytics screen view every time it is computed.
     */
    fun shouldShowOptInBanner(facility: FacilityEntity?, shouldShowPermissionHub: Boolean): Boolean {
        val showOptIn =
            facility == null && shouldShowPermissionHub && dynamicCareGapsListUseCase.isEntitledToGeoLocation()
        if (showOptIn) {
            recordScreenView("health-todo", "optin-banner:viewed")
        }
        return showOptIn
    }

    private fun recordClick(clickName: String) = analyticsManager.recordClickEvent(clickName)

    /**
     * Sends one analytics event listing every non-blank action name across all groups, slugged and
     * comma-joined. For actions "Flu Shot" and "Eye Exam" the attribute is
     * "GMD:flu-shot,eye-exam"; with none it is "GMD:none". Groups or cards without actions add
     * nothing, and repeated names are not merged.
     */
    private fun recordGapDetailEvent(careGapsUIModel: DynamicCareGapsUIModel) {
        val uniqueCareGapsNameList = ArrayList<String?>()
        val attributeMap = mutableMapOf<String, String>()
        careGapsUIModel.groups?.onEach { careGapsGroupModel ->
            careGapsGroupModel.cardActions?.map { it.name }
                ?.filter { it.isNotKpBlank() }?.let { actionTitle ->
                uniqueCareGapsNameList.addAll(actionTitle)
            }
        }

        // Each name is followed by a comma, and the trailing comma is removed once the loop ends.
        var listElement = "GMD:"
        if (uniqueCareGapsNameList.isEmpty()) {
            listElement += "none"
        } else {
            for (item in uniqueCareGapsNameList) {
                val formatFeature = item.toSlug()
                listElement += "$formatFeature,"
            }
        }
        // Removes the trailing comma
        listElement = listElement.removeSuffix(",")

        attributeMap["listElement"] = listElement

        analyticsManager.recordEvent("homescreen:health-todo:gap-detail", attributeMap)

    }

    /**
     * Null or empty gives an empty string; otherwise it lowercases in the device locale and
     * replaces only spaces with hyphens, so "Flu Shot" becomes "flu-shot".
     */
    private fun String?.toSlug() = if (this.isNullOrEmpty()) {
        ""
    } else {
        this.lowercase(Locale.getDefault()).replace(" ", "-")
    }

    /**
     * Clears both return messages on a copy of the state; when no state exists yet, the value
     * stays null.
     */
    override fun resetMessagesInViewState() {
        mutableViewState.value = mutableViewState.value?.copy(returnBackConfirmationMessage = null, returnBackAppointmentConfirmationMessage = null)
    }

    /**
     * Stores the messages on a copy of the current state, which the two getters below read back;
     * with no state yet, nothing is stored.
     */
    override fun setDialogMessage(returnBackMessage: String?, returnBackAppointmentMessage: String?) {
        mutableViewState.value = mutableViewState.value?.copy(returnBackConfirmationMessage = returnBackMessage, returnBackAppointmentConfirmationMessage = returnBackAppointmentMessage)
    }

    override val returnBackMessage: String? get() = mutableViewState.value?.returnBackConfirmationMessage

    override val returnBackAppointmentMessage: String? get() = mutableViewState.value?.returnBackAppointmentConfirmationMessage

    /**
     * Removes the permission row only after the user returns with every permission granted;
     * otherwise the row stays.
     */
    fun handlePermissionHubOnActivityResult() {
        if (arrivalNotificationsUseCase.areAllPermissionsGranted()) {
            removePermissionItem()
        }
    }

    /**
     * Works on a copy of the item list and leaves the state alone when there is no state or no
     * permission row.
     */
    private fun removePermissionItem() {
        val careGapListViewState = viewState.value ?: return
        val items = careGapListViewState.itemStates.toMutableList()
        // Only the first permission row is removed.
        val deletedPositionIndex = items.indexOfFirst { it.viewType == DynamicCareGapsListViewType.DYNAMIC_CARE_GAPS_PERMISSION }
        if (deletedPositionIndex == -1) {
            return
        }
        if (items.size > 0) {
            items.removeAt(deletedPositionIndex)
        }
        mutableViewState.value = mutableViewState.value?.copy(itemStates = items)
    }

    /**
     * Replaces the first item whose view type matches the feedback item. Nothing changes when the
     * list has none. The state is rebuilt from a copy rather than mutated in place.
     */
    private fun updateFeedbackItemLoading(feedbackItemState: DynamicCareGapsFeedbackItemState, isLoading: Boolean) {
        val careGapListViewState = viewState.value ?: return
        val items = careGapListViewState.itemStates.toMutableList()
        val index = items.indexOfFirst { it.viewType == feedbackItemState.viewType }
        if (index == -1) {
            return
        }
        items[index] = feedbackItemState.copy(showProgress = isLoading)
        mutableViewState.value = careGapListViewState.copy(itemStates = items)
    }

    /**
     * When every permission is granted, setup is marked complete, the row is removed and a retry
     * event asks the screen to reload; otherwise a dismiss event is sent and the row remains.
     */
    fun onEnablePermissionClick() {
        if (arrivalNotificationsUseCase.areAllPermissionsGranted()) {
            recordClick("homescreen:onprem-permission:complete-setup")
            arrivalNotificationsUseCase.onSetupComplete()
            removePermissionItem()
            mutableViewEvents.value = SingleEvent(RetryEvent)
        } else {
            recordClick("health-todo:optin-banner-started")
            mutableViewEvents.value = SingleEvent(DismissEvent)
        }
    }

    /**
     * The row is removed only after the dismissal has been stored; a failure is only logged and
     * leaves the row visible.
     */
    fun onDismissPermissionClick() {
        recordClick("health-todo:optin-banner-dismissed")
        disposables.add(
            dynamicCareGapsListUseCase.dismissPermissionHub()
                .iOSubscribeMainThreadObserve().subscribe({
                    removePermissionItem()
                }, {
                    logger.e(TAG, "Error while dismiss $it")
                }))
    }

    /**
     * A user already at a facility loads at once. No facility, or an error from the on-site check,
     * goes through the visit count path first. The isOnPrem argument comes from the caller, not
     * from this lookup.
     */
    fun incrementLastVisitCountAndLoadItems(isOnPrem: Boolean, apptDeptId: String) {
        disposables.add(
            arrivalNotificationsUseCase.isUserAtOnPrem().toSingle().iOSubscribeMainThreadObserve()
                .subscribe({ facility ->
                    if (facility != null) {
                        loadScreenData(isOnPrem, apptDeptId)
                    } else {
                        incrementVisitCountThenLoad(isOnPrem, apptDeptId)
                    }
                }, {
                    incrementVisitCountThenLoad(isOnPrem, apptDeptId)
                }))
    }

    /**
     * Sends a close event when the member card feature is enabled, otherwise a refresh event.
     */
    fun onDMCClicked() {
        recordClick("homescreen:health-todo:member-card")
        if (dynamicCareGapsListUseCase.isDMCFeatureEnabled()) {
            mutableViewEvents.value = SingleEvent(CloseEvent)
        } else {
            mutableViewEvents.value = SingleEvent(RefreshEvent)
        }
    }

    /**
     * Offline taps send a done event and never start the survey. Online, the row shows progress
     * until the survey callback returns, then hides it, and the survey screen opens only when the
     * callback reports it enabled.
     */
    fun onFeedbackItemClick(feedbackItemState: DynamicCareGapsFeedbackItemState) {
        recordClick("while-youre-here:qualtrics:take-survey")
        if (connectivityService.isConnected()) {
            updateFeedbackItemLoading(feedbackItemState, true)
            // The callback receives whether feedback is enabled and the survey URL to open.
            qualtricsProvider.initQualtricsWithInterceptType(InterceptType.CARE_GAP_SURVEY_ID) { isFeedbackEnabled: Boolean, surveyUrl: String ->
                updateFeedbackItemLoading(feedbackItemState, false)
                if (isFeedbackEnabled) {
                    mutableViewEvents.value =
                        SingleEvent(LaunchQualtricsSurveyScreen(surveyUrl))
                }
            }
        } else {
            mutableViewEvents.value = SingleEvent(DoneEvent)
        }
    }

    /**
     * Dispatches on the card's navigation state. Each branch runs only when its kill switch
     * allows, records a click with the feature or gap name, and then launches; a null card action
     * or a missing attribute does nothing, and any other state is logged.
     */
    fun launchDynamicCareGapsGroupBasedActivity(itemState: DynamicCareGapsActionBodyItemState) {
        itemState.dynamicCardActions.runWhenNonNull() {
            when (itemState.isNavigationVisible) {
                ButtonNavigationState.WEB_VIEW -> {
                    launchWhenFeatureNotKilled(killSwitch) {
                        recordClickEventWithAttributes("homescreen:health-todo:webview-feature", hashMapOf("feature_name" to name.getNonNullableString()))
                        webviewAttribute.runWhenNonNull() {
                            // Pharmacy cards open the QR code web view; all other web view cards
                            // go through the URL check first.
                            if (itemState.isPharmacyCard) {
                                launchQRCodeWebview(url, title, returnBackMessage, appointmentReturnMessage)
                            } else {
                                launchWebViewAfterUrlCheck(url, title, returnBackMessage, appointmentReturnMessage)
                            }
                        }
                    }
                }

                ButtonNavigationState.NATIVE -> {
                    launchWhenFeatureNotKilled(killSwitch) {
                        recordClickEventWithAttributes("homescreen:health-todo:native-feature", hashMapOf("feature_name" to name.getNonNullableString()))
                        nativeAttribute?.urlScheme.runWhenNonNull() {
                            handleNativeDeepLinking(this, returnBackMessage, appointmentReturnMessage)
                        }
                    }
                }

                ButtonNavigationState.IN_APP_BROWSER -> {
                    launchWhenFeatureNotKilled(killSwitch) {
                        recordClickEventWithAttributes("homescreen:health-todo:webview-feature", hashMapOf("feature_name" to name.getNonNullableString()))
                        launchInAppBrowserAfterUrlCheck(webviewAttribute?.url, returnBackMessage, appointmentReturnMessage)
                    }
                }

                // The return messages are saved into view state before the detail event is sent,
                // so they can be read through the getters when the user comes back.
                ButtonNavigationState.GAP_DETAIL -> {
                    launchWhenFeatureNotKilled(killSwitch) {
                        recordClickEventWithAttributes("homescreen:health-todo:gap-detail", hashMapOf("gap_name" to name.getNonNullableString()))
                        detailAttribute.runWhenNonNull() {
                            setDialogMessage(returnBackMessage, appointmentReturnMessage)
                            mutableViewEvents.value =
                                SingleEvent(LaunchDynamicCareGapsDetailActivity(this))
                        }
                    }
                }

                else -> {
                    logger.e(TAG, "No matching event")
                }
            }
        }

    }

    /**
     * Same launching rules as the group-based handler, but the type is matched with isTypeSame,
     * and there is no gap detail branch and no pharmacy web view case.
     */
    fun launchDynamicCareGapsFeatureBasedActivity(itemState: DynamicCareGapsFeatureBodyItemState) {
        itemState.cardAction.runWhenNonNull() {
            if (ButtonNavigationState.WEB_VIEW.isTypeSame(type)) {
                launchWhenFeatureNotKilled(killSwitch) {
                    recordClickEventWithAttributes("homescreen:health-todo:webview-feature", hashMapOf("feature_name" to name.getNonNullableString()))
                    webviewAttribute.runWhenNonNull() {
                        launchWebViewAfterUrlCheck(url, title, returnBackMessage, appointmentReturnMessage)
                    }
                }
            } else if (ButtonNavigationState.IN_APP_BROWSER.isTypeSame(type)) {
                launchWhenFeatureNotKilled(killSwitch) {
                    recordClickEventWithAttributes("homescreen:health-todo:webview-feature", hashMapOf("feature_name" to name.getNonNullableString()))
                    launchInAppBrowserAfterUrlCheck(webviewAttribute?.url, returnBackMessage, appointmentReturnMessage)
                }
            } else if (ButtonNavigationState.NATIVE.isTypeSame(type)) {
                launchWhenFeatureNotKilled(killSwitch) {
                    recordClickEventWithAttributes("homescreen:health-todo:native-feature", hashMapOf("feature_name" to name.getNonNullableString()))
                    nativeAttribute?.urlScheme.runWhenNonNull() {
                        handleNativeDeepLinking(this, returnBackMessage, appointmentReturnMessage)
                    }
                }
            } else {
                logger.e(TAG, "No matching event")
            }
        }
    }

    /**
     * Sends the whole wait time model along in the event for the detail screen.
     */
    fun launchDynamicCareGapsWaitTimeActivity(waitTimeData: WaitTimeModel) {
        mutableViewEvents.value = SingleEvent(LaunchWaitTimeDetailActivity(waitTimeData))
    }
}
