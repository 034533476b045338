/*
 * Drives the medical information request list. fetchRomiRecords logs a screen view, looks up the
 * proxy name and loads the items from the use case. It sets the mapped result as the view state
 * through iOSubscribeMainThreadObserve. An item click reads the relationship id back from that
 * current view state. navigateToRomiItem then checks the item's kill switch, emits MyChart or
 * analytics events by item id, and emits navigation only when getCompleteWebUrl produced a URL.
 * Load failures are only logged, leaving the previous view state in place.
 */
package org.kp.m.mmr.romilist.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.models.user.Region
import org.kp.app.navigation.NavigationDestination
import org.kp.m.mmr.romilist.usecase.RomiListUseCase
import org.kp.m.mmr.romilist.usecase.model.RomiItemInfoModel
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2
import org.kp.m.mmr.viewmodel.VaccinationRecordActions
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.viewmodel.BaseViewModel2

class RomiItemsListViewModel(
    private val romiItemsUseCase: RomiListUseCase,
    private val buildConfiguration: BuildConfiguration,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val sessionManager: UserSessionManager
) : BaseViewModel2<RomiItemsViewState, RomiItemViewEvent>(), VaccinationRecordActions {

    /**
     * Each call logs a screen view. The proxy name is fetched synchronously before the load
     * starts, and isMyChart chooses which use case stream and mapper are used.
     */
    fun fetchRomiRecords(proxyRelationshipID: String, isMyChart: Boolean) {
        recordScreenView()
        val proxyName = getProxyName(proxyRelationshipID)
        loadRomiItems(proxyRelationshipID, proxyName, isMyChart)
    }

    private fun getProxyName(relationshipID: String): String {
        return romiItemsUseCase.getProxyName(relationshipID)
    }

    // MyChart items get no web URL for detailed medical records and my requests
    fun getCompleteWebUrl(medicalRequestItemID: String, isMyChart: Boolean): String {
        // The empty default covers unmatched ids and the MyChart cases. navigateToRomiItem treats
        // an empty URL as no navigation.
        var webUrl = ""
        if (medicalRequestItemID == RomiItemInfoModel.DETAILED_MEDICAL_RECORDS.id) {
            if (!isMyChart) {
                webUrl =
                    if (sessionManager.loggedInUserRegion == Region.HAWAII) {
                        buildConfiguration.environmentConfiguration.getDetailedMedicalRecordUrlForRomi()
                    } else {
                    buildConfiguration.environmentConfiguration.getDetailedMedicalRecordUrl()
                    }
            }
        } else if (medicalRequestItemID == RomiItemInfoModel.FMLA.id) {
            webUrl = buildConfiguration.environmentConfiguration.getFmlaUrl()
        } else if (medicalRequestItemID == RomiItemInfoModel.SDI.id) {
            webUrl = buildConfiguration.environmentConfiguration.getSdiUrl()
        } else if (medicalRequestItemID == RomiItemInfoModel.TRACK_FMLA_REQUESTS.id) {
            // Unlike the other region-dependent cases, this branch ignores isMyChart, so MyChart
            // users also get a URL here.
            webUrl =
                if (sessionManager.loggedInUserRegion == Region.HAWAII) {
                    buildConfiguration.environmentConfiguration.getMedicalInfoUrlForRomi()
                } else {
                    buildConfiguration.environmentConfiguration.getMyRequestUrl()
                }
        } else if (medicalRequestItemID == RomiItemInfoModel.MY_REQUESTS.id) {
            if (!isMyChart) {
                webUrl =
                    if (sessionManager.loggedInUserRegion == Region.HAWAII) {
                        buildConfiguration.environmentConfiguration.getMedicalInfoUrlForRomi()
                    } else {
                        buildConfiguration.environmentConfiguration.getMyRequestUrl()
                    }
            }
        }
        return webUrl
    }

    /**
     * Both branches add their subscription to disposables. Each success replaces the whole view
     * state rather than merging into it.
     */
    private fun loadRomiItems(relationShipId: String, proxyName: String, isMyChart: Boolean) {
        if (isMyChart) {
            disposables.add(
                romiItemsUseCase.getMyChartMedicalInfoRequestItems(relationShipId)
                    .map { myChartRomiItemsModel ->
                        myChartRomiItemsModel.toMyChartItemViewState(
                            proxyName,
                            relationShipId
                        )
                    }.iOSubscribeMainThreadObserve()
                    .subscribe(
                        {
                            mutableViewState.value = it
                        },
                        {
                            // The error is only logged: no view state or event is set, so the
                            // screen keeps whatever it showed before. This also catches the
                            // exception thrown for non-granted access.
                            kaiserDeviceLog.e(TAG, it.message, it)
                        }
                    )
            )
        } else {
            disposables.add(
                romiItemsUseCase.getMedicalInfoRequestItems(relationShipId)
                    .map { myChartRomiItemsModel ->
                        myChartRomiItemsModel.toRomiItemsViewState(proxyName, relationShipId)
                    }.iOSubscribeMainThreadObserve()
                    .subscribe(
                        {
                            mutableViewState.value = it
                        },
                        {
                            kaiserDeviceLog.e(TAG, it.message, it)
                        }
                    )
            )
        }
    }

    private fun navigateToRomiItem(
        relationShipId: String,
        medicalRecordItemID: String,
        isOnMyChart: Boolean
    ) {
        // The URL is resolved before the kill switch check. The item id fills both the id slot and
        // the last argument of the destination.
        val webUrl = getCompleteWebUrl(medicalRecordItemID, isOnMyChart)
        val key = NavigationDestination.ScreenDestination.LaunchRomiItemDetailActivity(
            relationShipId,
            medicalRecordItemID,
            webUrl,
            medicalRecordItemID
        )
        // When isKillSwitchEnabled reports false, only the KillSwitchDisabled event is sent. No
        // analytics are recorded and no navigation happens.
        if (!romiItemsUseCase.isKillSwitchEnabled(medicalRecordItemID)) {
            mutableViewEvents.value = SingleEvent(RomiItemViewEvent.KillSwitchDisabled)
        } else {
            // Ids that match none of these literals skip straight to the URL check below.
            when (medicalRecordItemID) {
                "myRequests" -> {
                    if (isOnMyChart) {
                        // On MyChart this sends the proxy's wprId for the relationship instead of
                        // recording the My Requests click.
                        mutableViewEvents.value = SingleEvent(
                            RomiItemViewEvent.MyChartMyRequestsTrack(
                                sessionManager.userSession.getProxyByRelId(relationShipId).wprInternalId
                            )
                        )
                    } else {
                        analyticsManager.recordClickEvent(
                            "romi: My Requests"
                        )
                    }
                }
                "trackFMLARequests" -> {
                    analyticsManager.recordClickEvent(
                        "romi: Track FMLA"
                    )
                }
                "familyAndMedicalLeaveAct" -> {
                    analyticsManager.recordClickEvent(
                        "romi: Family and Medical Leave Act"
                    )
                }
                "stateDisabilityInsuranceCertification" -> {
                    analyticsManager.recordClickEvent(
                        "romi: State Disability Insurance certification"
                    )
                }
                "detailedMedicalRecords" -> {
                    // The MyChart event is sent first, and the click is recorded for both MyChart
                    // and non-MyChart users.
                    if (isOnMyChart) {
                        mutableViewEvents.value = SingleEvent(
                            RomiItemViewEvent.MyChartRequestMedicalRecord(
                                sessionManager.userSession.getProxyByRelId(relationShipId).wprInternalId
                            )
                        )
                    }
                    analyticsManager.recordClickEvent(
                        "romi: Detailed Medical Records"
                    )
                }
            }
            // Navigation depends only on the URL. For example, an FMLA click records analytics and
            // then navigates if getFmlaUrl returned a non-empty string.
            if (key.webUrl.isNotEmpty()) {
                mutableViewEvents.value = SingleEvent(RomiItemViewEvent.NavigateToRomiItemDetail(key))
            }
        }
    }

    override fun onCallForAssistanceButtonClicked() {
        mutableViewEvents.value = SingleEvent(RomiItemViewEvent.CallForAssistance)
    }

    override fun onDownloadButtonClick() {
        mutableViewEvents.value = SingleEvent(RomiItemViewEvent.DownloadClick)
    }

    fun onMedicalRequestInfoItemClick(romiStateModel: RomiItemState2) {
        // Clicks before any view state has loaded are ignored. The relationship id comes from the
        // loaded state, not from the clicked row.
        viewState.value?.relationshipId?.let {
            navigateToRomiItem(it, romiStateModel.id, romiStateModel.isMyChart)
        }
    }

    fun recordScreenView() {
            // The category name is passed explicitly here instead of being appended.
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "romi",
                "romi: Medical Information Requests: view"
            )
    }

    fun recordBackButtonClickEvent() {
        analyticsManager.recordClickEvent("romi: Medical Information Requests: back")
    }

    companion object {
        private const val TAG = "MMR:RomiItemsListViewModel"
    }
}
