/*
 * Runs the medical record list screen: it loads record items for one proxy relationship, then
 * request items, and publishes the combined list as view state LiveData, while one-shot navigation
 * and dialog requests go out as SingleEvent values. fetchMedicalRecords first publishes a loading
 * state, then fetchMedicalRecordItems replaces it, and only on success does
 * fetchMedicalRequestItems append to the list that is already in LiveData. The view model also
 * observes AlertManager so badge changes trigger a reload of the records. Several methods rely on
 * the three-tier choice item sitting at index 0 of the list, and navigation decisions pass through
 * navigateToRecordDetail, which can emit a dismiss instead of a destination.
 */
package org.kp.m.mmr.recordlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.HashMap
import java.util.Observable
import java.util.Observer
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.model.alerts.NotificationType
import org.kp.m.commons.pushnotifications.PushNotificationInfo
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.mmr.recordlist.usecase.RecordListUseCase
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoModel
import org.kp.m.mmr.recordlist.view.viewholders.MedicalRecordItemViewType
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordItemState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordLoadingItemState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordSectionTitleItemState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordThreeTierItemState
import org.kp.m.mmr.recordlist.viewmodel.util.getLoadingViewState
import org.kp.m.mmr.recordlist.viewmodel.util.getNavigationKey
import org.kp.m.mmr.recordlist.viewmodel.util.toMedicalRecordItemsViewState
import org.kp.m.mmr.recordlist.viewmodel.util.toMedicalRequestItemsViewState
import org.kp.m.mmr.viewmodel.VaccinationRecordActions
import org.kp.app.navigation.NavigationDestination
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Implements Observer so AlertManager can call update, and VaccinationRecordActions so item views
 * can send button clicks back as list events.
 */
internal class MedicalRecordItemsListViewModel(
    private val medicalRecordItemsUseCase: RecordListUseCase,
    private val kpSessionManager: SessionManager,
    private val alertManager: AlertManager,
    private val analyticsManager: AnalyticsManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val auditLoggerUseCase: AuditLoggerUseCase
) : DisposableViewModel(), Observer, VaccinationRecordActions {

    private val viewStateLiveData = MutableLiveData<MedicalRecordItemsViewState>()
    /**
     * Events are wrapped in SingleEvent so a re-subscribing observer, such as after a
     * configuration change, does not handle the same navigation twice.
     */
    private val viewEventsLiveData = MutableLiveData<SingleEvent<MedicalRecordListEvent>>()

    val medicalRecordItemsViewEvents: LiveData<SingleEvent<MedicalRecordListEvent>>
        get() = viewEventsLiveData

    val medicalRecordItemsViewState: LiveData<MedicalRecordItemsViewState>
        get() = viewStateLiveData

    init {
        // Registration is undone in onCleared; without that the AlertManager would keep this view
        // model alive and keep calling update after the screen is gone.
        alertManager.addObserver(this)
    }

    companion object {
        private const val LOG_TAG = "MMR:MedicalRecordItemsListViewModel"
        private const val SCREEN_NAME = "Medical Record"
        private const val DOWNLOAD_CATEGORY_TYPE = "badge"
        private const val DOWNLOAD_LINK_NAME = "notification:badge"
        private const val SHOW_ONE_CATEGORY = 1
        private const val CLICK_ACTION = "click"
    }

    /**
     * A blank relationship id is treated as the signed-in member, but only for the entitlement
     * check; navigateToRecordDetail still receives the original, possibly blank, id.
     */
    fun deepLinkPAPToRecordDetails(relationShipId: String) {
        val proxyId = if (relationShipId.isKpBlank()) kpSessionManager.userSession.selfProxy.proxyId else relationShipId
        if (medicalRecordItemsUseCase.isPAPEntitled(proxyId)) {
            navigateToRecordDetail(relationShipId, MedicalRecordItemInfoModel.PERSONAL_ACTION_PLAN.id)
        }
    }

    fun deepLinkPushNotificationToRecordDetails(pushNotificationInfo: PushNotificationInfo) {
        // Every push type other than QUESTIONNAIRE is ignored here.
        if (pushNotificationInfo.pushNotificationType == PushNotificationType.QUESTIONNAIRE) {
            navigateToRecordDetail(pushNotificationInfo.relId, MedicalRecordItemInfoModel.QUESTIONNAIRES.id)
        }
    }

    fun fetchMedicalRecords(proxyRelationshipID: String, isFromProxyScreen: Boolean, shouldRecordViews: Boolean) {
        if (shouldRecordViews) {
            recordScreenViews()
        }
        val proxyName = getProxyName(proxyRelationshipID)
        // The loading state must be published before the fetch starts, because update checks for a
        // loading item to avoid starting a second load while this one runs.
        viewStateLiveData.value = getLoadingViewState(proxyName, proxyRelationshipID, isFromProxyScreen)
        fetchMedicalRecordItems(proxyRelationshipID, proxyName, isFromProxyScreen)
    }

    private fun fetchMedicalRecordItems(proxyRelationshipID: String, proxyName: String, isFromProxyScreen: Boolean) {
        // The three-tier flags are read from the use case inside map, so they reflect the values
        // at the moment the records arrive, not when the fetch was requested.
        disposables.add(
            medicalRecordItemsUseCase.getMedicalRecordItems(proxyRelationshipID)
                .map { it.toMedicalRecordItemsViewState(
                    proxyName, proxyRelationshipID, alertManager, isFromProxyScreen, this,
                    medicalRecordItemsUseCase.isThreeTierChoiceEnabled(),
                    medicalRecordItemsUseCase.fetchAemContentForThreeTier(),
                    !medicalRecordItemsUseCase.isThreeTierMessageShown()
                ) }
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    viewStateLiveData.value = it
                    // Chained here so request items are appended only after the record list is in
                    // LiveData; if the records fail, requests are never fetched.
                    fetchMedicalRequestItems(proxyRelationshipID, proxyName, isFromProxyScreen)
                }, {
                    kaiserDeviceLog.e(LOG_TAG, it.message, it)
                    // On failure, only loading placeholders are removed and any other items stay,
                    // so the spinner disappears; a null state stays null.
                    viewStateLiveData.value = viewStateLiveData.value?.let { state ->
                        state.copy(medicalRecordItemStateList = state.medicalRecordItemStateList.filterNot { item ->
                            item is MedicalRecordLoadingItemState
                        })
                    }
                }))
    }

    /**
     * On success, the current list gets an untitled section header as a separator, followed by
     * each request item not already in it (by equality). For example, [R1, R2] plus requests [Q1,
     * R2] gives [R1, R2, header, Q1]. With no current state the result is null, and errors are
     * only logged.
     */
    private fun fetchMedicalRequestItems(proxyRelationshipID: String, proxyName: String, isFromProxyScreen: Boolean) {
        disposables.add(
            medicalRecordItemsUseCase.getMedicalRequestItems(proxyRelationshipID)
                .map { it.toMedicalRequestItemsViewState(proxyName, proxyRelationshipID, isFromProxyScreen, this) }
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    val list = viewStateLiveData.value?.medicalRecordItemStateList?.toMutableList()
                    viewStateLiveData.value = list?.let { medicalRecordItemStateList ->
                        medicalRecordItemStateList.add(MedicalRecordSectionTitleItemState("", false))
                        it.medicalRecordItemStateList.forEach {
                            if (!medicalRecordItemStateList.contains(it))
                                medicalRecordItemStateList.add(it)
                        }
                        MedicalRecordItemsViewState(medicalRecordItemStateList, it.proxyName, it.relationshipId, it.isFromProxyScreen)
                    }
                }, { kaiserDeviceLog.e(LOG_TAG, it.message, it) }))
    }

    /**
     * Precondition: the list is non-empty and its first item is a MedicalRecordThreeTierItemState,
     * or the get(0) and cast throw; shouldCollapseThreeTierChoice can check this first.
     */
    fun notifyThreeTierChoiceItem(collapse: Boolean = true) {
        // Marking the message as shown makes later record loads pass false for the "show message"
        // argument of toMedicalRecordItemsViewState.
        medicalRecordItemsUseCase.setThreeTierMessageShown()
        viewStateLiveData.value?.medicalRecordItemStateList?.toMutableList()?.let { medicalRecordItemStateList ->
            // The three-tier choice item is always the first item of the list
            val itemSelected = viewStateLiveData.value?.medicalRecordItemStateList?.get(0) as MedicalRecordThreeTierItemState
            // shouldShowDelay is cleared so a user-driven expand or collapse redraws immediately.
            medicalRecordItemStateList[0] = itemSelected.copy(collapse = collapse, shouldShowDelay = false)
            viewStateLiveData.value = viewStateLiveData.value?.copy(medicalRecordItemStateList = medicalRecordItemStateList)
        }
    }

    fun onMoreOrLessBtnClicked(collapse: Boolean) {
        notifyThreeTierChoiceItem(collapse)
        // collapse true records the collapse click and false records the expand click, after the
        // state change.
        if (collapse) analyticsManager.recordClickEvent("Medical Record:3tier:click-collapse")
        else analyticsManager.recordClickEvent("Medical Record:3tier:click-expand")
    }

    fun shouldCollapseThreeTierChoice() =
        viewStateLiveData.value?.medicalRecordItemStateList?.getOrNull(0)?.viewType == MedicalRecordItemViewType.THREE_TIER

    override fun onCallForAssistanceButtonClicked() {
        viewEventsLiveData.value = SingleEvent(MedicalRecordListEvent.RefreshRecordsEvent)
    }

    override fun onDownloadButtonClick() {
        viewEventsLiveData.value = SingleEvent(MedicalRecordListEvent.RetryEvent)
    }

    fun onMedicalRecordItemClick(medicalRecordItemStateModel: MedicalRecordItemState) {
        // A missing alert count counts as 0 for the badge analytics below.
        val alertCount = medicalRecordItemStateModel.alertCount?.toInt() ?: 0
        // Without a relationship id in the current state the click does nothing at all, analytics
        // included.
        viewStateLiveData.value?.relationshipId?.let { relationshipId ->
            val proxyType = kpSessionManager.userSession.getProxyByRelId(relationshipId)?.relation
            val endppoint = medicalRecordItemsUseCase.getDeepLinkForMyChart(medicalRecordItemStateModel.id, relationshipId)
            // A non-blank MyChart deep link takes priority over the native detail screen for this
            // record and proxy.
            if (endppoint.isNotKpBlank()) {
                viewEventsLiveData.value = SingleEvent(MedicalRecordListEvent.LaunchMyChartFeatureForProxy(
                    endppoint.toString(), kpSessionManager.userSession.getProxyByRelId(relationshipId), medicalRecordItemStateModel.id))
            } else {
                navigateToRecordDetail(relationshipId, medicalRecordItemStateModel.id, medicalRecordItemStateModel.remoteTitle,
                    medicalRecordItemStateModel.endPoint, medicalRecordItemStateModel.immunizationKeys)
            }
            // Badge analytics run in both branches, but only for items that carry a category type.
            medicalRecordItemStateModel.categoryType?.let {
                recordBadgeClickEvent(proxyType, it, alertCount)
            }
        }
    }

    fun onMedicalRequestInfoItemClick() {
        viewStateLiveData.value?.relationshipId?.let { relationshipId ->
            analyticsManager.recordClickEvent("romi: Medical Information Requests")
            viewEventsLiveData.value = SingleEvent(MedicalRecordListEvent.LaunchMedicalInfoRequestItemDetail(
                getProxyName(relationshipId), medicalRecordItemsUseCase.isMyChartRomiAvailable(relationshipId)))
        }
    }

    fun buildCompleteWebUrl(partUrl: String?): String {
        return buildConfiguration.environmentConfiguration.getCompleteWebUrlFromPartUrl(partUrl)
    }

    /**
     * The defaults let deep-link callers pass only the relationship and record ids.
     */
    fun navigateToRecordDetail(
        relationshipId: String,
        recordId: String,
        remoteTitle: String? = "",
        endPoint: String? = "",
        immunizationKeys: List<String>? = listOf()
    ) {
        val navigationKey =
            if (recordId == MedicalRecordItemInfoModel.COVID_19_CARD.id && endPoint.isKpBlank() && (immunizationKeys == null || immunizationKeys.isEmpty())) {
                viewEventsLiveData.value = SingleEvent(MedicalRecordListEvent.DismissEvent)
                return
            } else getNavigationKey(
                kpSessionManager, relationshipId, recordId, remoteTitle.orEmpty(), endPoint.orEmpty(), analyticsManager,
                immunizationKeys.orEmpty(), buildCompleteWebUrl(endPoint), medicalRecordItemsUseCase.isImmunizationNewScreenFeatureEnable(),
                medicalRecordItemsUseCase.isMMRItemNewScreenFeatureEnable()
            )
        // A null key means getNavigationKey found no destination, and no event is emitted.
        if (navigationKey != null) {
            // When this use case check returns true the detail opens; when it returns false the
            // screen is dismissed.
            if (medicalRecordItemsUseCase.isKillSwitchEnabled(recordId, relationshipId)) {
                if (navigationKey is NavigationDestination.ScreenDestination.LaunchUpComingTestsScreen)
                    // The audit entry is logged only for the upcoming-tests destination, before
                    // its launch event.
                    logUpcomingTestsAudit()
                viewEventsLiveData.value =
                    SingleEvent(MedicalRecordListEvent.LaunchMedicalRecordItemDetail(navigationKey))
            } else viewEventsLiveData.value = SingleEvent(MedicalRecordListEvent.DismissEvent)
        }
    }

    fun recordAnalyticMMRScreenView() {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(SCREEN_NAME,
            HashMap<String, String>().also { it["page_category_primaryCategory"] = SCREEN_NAME })
    }

    /**
     * Example: a badge click sends the event "notification:badge:click" with linkInfo_tap and
     * event_notificationClick set to "1". Nothing is sent if getDisplayedDetails returns a blank
     * string.
     */
    fun recordBadgeClickEvent(relation: String?, type: NotificationType.CategoryType, alertCount: Int) {
        val map = HashMap<String, String>()
        val details = analyticsManager.getDisplayedDetails(
            DOWNLOAD_CATEGORY_TYPE, CLICK_ACTION, relation, type.name, "NA",
            "", alertCount
        )
        if (details.isNotKpBlank()) {
            map["linkInfo_name"] = "$DOWNLOAD_LINK_NAME:$CLICK_ACTION"
            map["linkInfo_tap"] = "$SHOW_ONE_CATEGORY"
            map["notification_displayedDetails"] = details
            map["event_notificationClick"] = "$SHOW_ONE_CATEGORY"
            analyticsManager.recordEvent("$DOWNLOAD_LINK_NAME:$CLICK_ACTION", map)
        }
    }

    fun getProxyName(proxyRelationshipId: String): String {
        return medicalRecordItemsUseCase.getProxyName(proxyRelationshipId)
    }

    override fun onCleared() {
        // Removes the observer before the base class clears its state, to match the registration
        // in init.
        alertManager.deleteObserver(this)
        super.onCleared()
    }

    private fun recordScreenViews() {
        // A deprecated feature records only the "App Update Needed" error view. Otherwise the
        // member and request-tile views are recorded, plus the three-tier view when that choice is
        // enabled.
        if (medicalRecordItemsUseCase.isMMRFeatureDeprecated()) {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                SCREEN_NAME,
                "Medical Record:Error:App Update Needed"
            )
        } else {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(SCREEN_NAME, "Medical Record:Member")
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(SCREEN_NAME, "romi: Medical Information Requests: view tile")
            if (medicalRecordItemsUseCase.isThreeTierChoiceEnabled()) {
                analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                    SCREEN_NAME,
                    "Medical Record:3tier"
                )
            }
        }
    }

    // Alerts changed: reload the record items unless a load is still in progress
    override fun update(observable: Observable?, arg: Any?) {
        // With no state yet nothing is reloaded. Otherwise the relationship, proxy name and
        // proxy-screen flag stored in the current state are reused, and the reload goes through
        // fetchMedicalRecordItems, so request items are fetched again after the records succeed.
        viewStateLiveData.value?.let { medicalRecordItemsModel ->
            medicalRecordItemsModel.medicalRecordItemStateList.find {
                it is MedicalRecordLoadingItemState
            } ?: run {
                fetchMedicalRecordItems(
                    medicalRecordItemsModel.relationshipId,
                    medicalRecordItemsModel.proxyName,
                    medicalRecordItemsModel.isFromProxyScreen
                )
            }
        }
    }

    private fun logUpcomingTestsAudit() {
        // The result of the audit call is ignored. The subscription is added to disposables so it
        // is disposed together with the view model.
        disposables.add(
            auditLoggerUseCase.logWarning(
                "ENTER_UPCOMING_TESTS",
                "Upcoming Tests",
                "",
                ""
            ).subscribe()
        )
    }

}
