/*
 * Turns proxy records into the screen state and one-time navigation events for a medical record
 * screen that lists proxy members. Proxies are loaded through the proxy list use case on an IO
 * thread and delivered on the main thread, where they are merged into the current state. Alert
 * changes reported by the alert manager trigger a reload for the feature already in state.
 * Deep-link entry points (PAP interception and questionnaire push notifications) first check that
 * the relationship id is valid before emitting navigation. A proxy click either navigates directly
 * or, when a feature id is set, looks up that feature among the proxy's entitled record items and
 * opens the matching destination.
 */
package org.kp.m.mmr.proxylist.viewmodel

import java.util.Observable
import java.util.Observer
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.model.alerts.AlertManager
import org.kp.m.commons.pushnotifications.PushNotificationInfo
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.mmr.proxylist.usecase.ProxyListUseCase
import org.kp.m.mmr.recordlist.usecase.RecordListUseCase
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoModel
import org.kp.m.mmr.recordlist.viewmodel.util.getNavigationKey
import org.kp.m.mmr.viewmodel.VaccinationRecordActions
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Subscriptions go into disposables, so they are disposed with the view model; every subscription
 * ends on the main thread before it writes mutableViewState or mutableViewEvents.
 */
class MedicalRecordProxyListViewModel(
    private val medicalRecordProxyListUseCase: ProxyListUseCase,
    private val alertManager: AlertManager,
    private val analyticsManager: AnalyticsManager2,
    private val kpSessionManager: SessionManager,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val buildConfiguration: BuildConfiguration,
    private val medicalRecordItemsUseCase: RecordListUseCase
) : BaseViewModel2<MedicalRecordProxyListViewState, ProxyListNavigationEvent>(), Observer, VaccinationRecordActions {

    companion object {
        const val TAG = "MMR:MedicalRecordProxyListViewModel"
    }

    override fun onCallForAssistanceButtonClicked() {
        mutableViewEvents.value = SingleEvent(ProxyListNavigationEvent.CloseScreen)
    }

    override fun onDownloadButtonClick() {
        mutableViewEvents.value = SingleEvent(ProxyListNavigationEvent.ShowEmptyState)
    }

    init {
        // Registration here must be matched by deleteObserver in onCleared, otherwise the alert
        // manager keeps a reference to this view model after the screen is gone.
        alertManager.addObserver(this)
    }

    override fun onCleared() {
        alertManager.deleteObserver(this)
        super.onCleared()
    }

    // Alerts changed: reload the proxies for the current feature
    override fun update(o: Observable?, arg: Any?) {
        // Before the first fetch has set a state there is no feature id to reload with, so alerts
        // that arrive that early are ignored.
        mutableViewState.value?.let {
            fetchProxies(featureId = it.featureId)
        }
    }

    fun recordScreenView() {
        // The analytics screen name depends on the deprecation check, so a deprecated feature is
        // reported as an app update error screen instead of the proxy list.
        if (medicalRecordProxyListUseCase.isMMRFeatureDeprecated()) {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "Medical Record",
                "Medical Record:Error:App Update Needed"
            )
        } else {
            analyticsManager.recordScreenViewWithoutAppendingCategoryName(
                "Medical Record",
                "Medical Record:Member Proxies"
            )
        }
    }

    /**
     * Only a refresh records a screen view; the alert-driven reload in update passes the default
     * false, so it records no screen view.
     */
    fun fetchProxies(shouldRefresh: Boolean = false, featureId: String) {
        if (shouldRefresh) {
            recordScreenView()
        }
        // On success only the proxy list and feature id are replaced and
        // shouldInterceptToPAPScreen is kept, or a fresh state is built if none exists. On failure
        // the error is only logged and the state stays as it was.
        disposables.add(
            medicalRecordProxyListUseCase.fetchProxies(featureId)
                .map {
                    it.toMedicalRecordProxyListViewState(
                        alertManager, this, featureId
                    )
                }
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { medicalRecordViewState ->
                        mutableViewState.value = mutableViewState.value?.copy(
                            subscriberProxyListUI = medicalRecordViewState.subscriberProxyListUI,
                            featureId = medicalRecordViewState.featureId
                        )
                            ?: MedicalRecordProxyListViewState(
                                medicalRecordViewState.subscriberProxyListUI,
                                medicalRecordViewState.featureId
                            )
                    },
                    { throwable ->
                        kaiserDeviceLog.e(TAG, "Error $throwable")
                    }
                )
        )
    }

    /**
     * The interception flag is set to true whether or not the relationship id turns out to be
     * valid, so a later click in onItemClick with an empty feature id still carries it.
     */
    fun handlePAPInterception(relID: String) {
        disposables.add(
            medicalRecordProxyListUseCase.isProxyWithRelationshipIdValid(relID)
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { isRelationshipIdValid ->
                        mutableViewState.value =
                            mutableViewState.value?.copy(shouldInterceptToPAPScreen = true)
                                ?: MedicalRecordProxyListViewState(
                                    emptyList(),
                                    "",
                                    shouldInterceptToPAPScreen = true
                                )
                        // An invalid id leaves the user on the list with the flag set; only a
                        // valid id navigates straight to that proxy's records, with interception
                        // on.
                        if (isRelationshipIdValid) {
                            mutableViewEvents.value =
                                SingleEvent(ProxyListNavigationEvent.NavigateToMedicalRecords(relID, true))
                        }
                    },
                    { throwable ->
                        kaiserDeviceLog.e(TAG, "Error $throwable")
                    }
                )
        )
    }

    fun handlePushNotificationClick(pushNotificationInfo: PushNotificationInfo) {
        // A blank relationship id stops here, before any use case call is made.
        if (!pushNotificationInfo.relId.isNotKpBlank()) return
        // Other push notification types are ignored; a questionnaire one navigates only after the
        // relationship id is confirmed valid, and the whole notification info is passed on.
        if (pushNotificationInfo.pushNotificationType == PushNotificationType.QUESTIONNAIRE) {
            disposables.add(
                medicalRecordProxyListUseCase.isProxyWithRelationshipIdValid(pushNotificationInfo.relId)
                    .iOSubscribeMainThreadObserve()
                    .subscribe(
                        { isRelationshipIdValid ->
                            if (isRelationshipIdValid) {
                                mutableViewEvents.value = SingleEvent(
                                    ProxyListNavigationEvent.NavigateToMedicalRecordsForPushNotificationAction(
                                        pushNotificationInfo
                                    )
                                )
                            }
                        },
                        { throwable ->
                            kaiserDeviceLog.e(TAG, "Error $throwable")
                        }
                    )
            )
        }
    }

    fun launchMedicalRecordItemsList() {
        val relId = medicalRecordProxyListUseCase.relationshipId
        // When the use case holds no usable relationship id, the screen is asked to refresh
        // proxies instead of opening one.
        if (relId.isKpBlank()) {
            mutableViewEvents.value = SingleEvent(ProxyListNavigationEvent.RefreshProxies)
        } else {
            mutableViewEvents.value = SingleEvent(
                ProxyListNavigationEvent.LaunchMedicalRecordProxyListScreenWithRelId(
                    relId
                )
            )
        }
    }

    fun onItemClick(proxyRelationshipId: String) {
        // Clicks before any state exists do nothing. An empty feature id means no specific feature
        // was requested, so the click goes straight to the proxy's records with the current
        // interception flag.
        mutableViewState.value?.let {
            if (it.featureId.isEmpty()) {
                mutableViewEvents.value = SingleEvent(
                    ProxyListNavigationEvent.NavigateToMedicalRecords(
                        proxyRelationshipId,
                        shouldInterceptToPAPScreen = it.shouldInterceptToPAPScreen
                    )
                )
            } else {
                // Each entry of the entitled records map is searched for the item whose id equals
                // the feature id. Every group that contains it emits an event, and every group
                // without it logs a debug line. The MyChart deep link is fetched once per group,
                // even when no item matches.
                disposables.add(
                    medicalRecordItemsUseCase.getMedicalRecordItems(proxyRelationshipId)
                        .iOSubscribeMainThreadObserve()
                        .subscribe(
                            { medicalRecordItems ->
                                medicalRecordItems.entitledMedicalRecordsMap.forEach { entry ->
                                    val viewTypeItem =
                                        entry.value.find { viewTypeItem -> it.featureId == viewTypeItem.itemModel.id }
                                    val dataList =
                                        medicalRecordItemsUseCase.getDeepLinkForMyChart(
                                            MedicalRecordItemInfoModel.HEALTH_CARE_REMINDER.id,
                                            proxyRelationshipId
                                        )
                                    if (viewTypeItem != null) {
                                        // For example, with feature id equal to
                                        // HEALTH_CARE_REMINDER's id and a non-blank deep link,
                                        // MyChart is launched for this proxy. A blank link, or any
                                        // other feature, falls through to the regular record item
                                        // detail.
                                        if (viewTypeItem.itemModel.id == MedicalRecordItemInfoModel.HEALTH_CARE_REMINDER.id && dataList.isNotKpBlank()) {
                                            mutableViewEvents.value = SingleEvent(
                                                ProxyListNavigationEvent.LaunchMyChartFeature(
                                                    deeplink = dataList.toString(),
                                                    proxy = kpSessionManager.userSession.getProxyByRelId(
                                                        proxyRelationshipId
                                                    ),
                                                    medicalRecordItemID = MedicalRecordItemInfoModel.HEALTH_CARE_REMINDER.id
                                                )
                                            )
                                        } else {
                                            navigateToRecordItem(
                                                relId = proxyRelationshipId,
                                                itemId = viewTypeItem.itemModel.id,
                                                title = viewTypeItem.title.toString(),
                                                endPoint = viewTypeItem.endPoint,
                                                immunizationKeys = medicalRecordItems.immunizationKeys
                                            )
                                        }
                                    } else {
                                        kaiserDeviceLog.d(
                                            "MedicalRecordItemsListViewModel",
                                            "feature is not found"
                                        )
                                    }
                                }
                            },
                            { throwable ->
                                kaiserDeviceLog.e("MedicalRecordItemsListViewModel", throwable.message, throwable)
                            }
                        )
                )
            }
            // The flag is cleared synchronously right after the click is handled, before any async
            // result arrives, so interception only affects the first click after it was set.
            mutableViewState.value = mutableViewState.value?.copy(shouldInterceptToPAPScreen = false)
        }
    }

    private fun navigateToRecordItem(
        relId: String,
        itemId: String,
        title: String,
        endPoint: String,
        immunizationKeys: List<String>
    ) {
        // The endpoint is passed both as is and as a full web URL, together with the two
        // new-screen feature switches. When no navigation key comes back, no event is emitted.
        getNavigationKey(
            kpSessionManager,
            relId,
            itemId,
            title,
            endPoint,
            analyticsManager,
            immunizationKeys,
            getCompleteWebUrl(endPoint),
            medicalRecordItemsUseCase.isImmunizationNewScreenFeatureEnable(),
            medicalRecordItemsUseCase.isMMRItemNewScreenFeatureEnable()
        )?.let {
            mutableViewEvents.value = SingleEvent(
                ProxyListNavigationEvent.LaunchMedicalRecordItemDetail(
                    navigationKey = it
                )
            )
        }
    }

    private fun getCompleteWebUrl(partUrl: String): String {
        // Builds the full URL from the relative endpoint using the current environment
        // configuration.
        return buildConfiguration.environmentConfiguration.getCompleteWebUrlFromPartUrl(partUrl)
    }
}
