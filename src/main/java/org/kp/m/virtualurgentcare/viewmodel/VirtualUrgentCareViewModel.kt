/*
 * Drives the virtual urgent care screen. It fetches the get-care-now alert into alertData and
 * decides whether a navigation request should first show that alert. It also gates member service
 * chat by feature flags, entitlement, app language and region, and turns permission results and
 * navigation requests into VirtualUrgentCareEvent values posted through viewEvent. Call
 * fetchAlertDialogData before shouldRedirectToAlertDialog, because it stores the entry point that
 * the redirect check reads and fills the alert that the warning event carries. Most decisions also
 * record an AppFlow step under one shared page and feature name, and the fetch subscription is
 * added to the inherited disposables.
 */
package org.kp.m.virtualurgentcare.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.isAppLanguageSpanish
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.PermissionUtils
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareAlerts
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareNowAlert
import org.kp.m.dashboard.usecase.DashboardFeatureFlags
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.user.Region
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher
import org.kp.m.virtualurgentcare.usecase.VirtualUrgentCareAlertUseCase
import org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareEvent.OnBackClicked
import org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareEvent.PerformRouteNativeNavigation
import org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareEvent.PermissionDenied
import org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareEvent.PermissionGranted
import org.kp.m.virtualurgentcare.viewmodel.VirtualUrgentCareEvent.WarnMemberWithAlert
import org.kp.mdk.log.KaiserDeviceLog

class VirtualUrgentCareViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
    private val virtualUrgentCareUseCase: VirtualUrgentCareAlertUseCase,
    private val myChartAppointmentNotifier: MyChartDataChangePublisher,
    private val sessionManager: SessionManager,
    private val appFlow: AppFlow,
    private val logger: KaiserDeviceLog
) : DisposableViewModel() {

    /**
     * Holds the latest alert from a successful fetch. It stays null until then, and a failed fetch
     * leaves it unchanged.
     */
    val alertData = MutableLiveData<GetCareNowAlert?>()
    private val viewEvents = MutableLiveData<SingleEvent<VirtualUrgentCareEvent>>()
    /**
     * Set by fetchAlertDialogData. The default NotDefined is not a supported entry point, so
     * before any fetch the redirect check treats the screen as needing the alert.
     */
    private var entryPoint: ChatWithKPEntryTypes = ChatWithKPEntryTypes.NotDefined

    val viewEvent: LiveData<SingleEvent<VirtualUrgentCareEvent>>
        get() = viewEvents

    /**
     * Read from the environment configuration on each access. shouldHandlePageFinishedLoading
     * matches URLs against this same value.
     */
    val sessionKeepAliveUrl: String
        get() = buildConfiguration.getEnvironmentConfiguration().sessionKeepAliveUrl

    /**
     * On success, replaces alertData with the response's warnMemberGCNAlert, which may itself be
     * null. Any other result only logs and keeps the previous value.
     */
    private fun handleAlertDataResponse(result: DataResult<GetCareAlerts>) {
        when (result) {
            is DataResult.Success -> {
                val alertReponse = result.data.warnMemberGCNAlert
                this.alertData.value = alertReponse
            }
            else -> {
                logger.e("App:VirtualUrgentCareViewModel", "error")
            }
        }.exhaustive
    }

    /**
     * Only publishes true to the MyChart data-change publisher and posts no view event.
     */
    fun scheduleAppointmentDeepLink() {
        myChartAppointmentNotifier.publishDataChange(true)
    }

    /**
     * Records the flow on every call, then returns true only for a non-blank URL that contains the
     * environment's session keep-alive URL or the selected_portlet.gif path.
     */
    fun shouldHandlePageFinishedLoading(url: String): Boolean {
        appFlow.recordFlow(APP_FLOW_PAGE_NAME, APP_FLOW_FEATURE_NAME, APP_FLOW_SHOULD_HANDLE_PAGE_FINISHED_LOADING)
        return url.isNotBlank() &&
            (url.contains(buildConfiguration.getEnvironmentConfiguration().sessionKeepAliveUrl) ||
                url.contains("images/selected_portlet.gif"))
    }

    fun shouldRedirectToAlertDialog(
        requestCode: Int,
        moduleName: String = "",
        shouldCurrentActivityFinish: Boolean = false,
        suppressRedirect: Boolean = false
    ): Boolean {

        // Redirects only when all three conditions hold: the request is not the back code, the
        // stored entry point is not ContactUs, GetCareNow or OnlineCare, and the caller did not
        // suppress it. Example: requestCode 5 with entry point NotDefined emits
        // WarnMemberWithAlert and returns true, while requestCode 1101 returns false and emits
        // nothing.
        return if (requestCode != BACK_REQUEST_CODE && !isSupportedEntryPoint(entryPoint) && !suppressRedirect) {
            appFlow.recordFlow(APP_FLOW_PAGE_NAME, APP_FLOW_FEATURE_NAME, APP_FLOW_SHOULD_REDIRECT_TO_ALERT_DIALOG)
            // The event carries alertData as it is at this moment, so it is null if no fetch has
            // succeeded yet.
            viewEvents.value = SingleEvent(
                WarnMemberWithAlert(
                    alertData.value, requestCode, moduleName, shouldCurrentActivityFinish,
                    isEnterpriseBookingEntitled(),
                    isMyChartEnabled()
                )
            )
            return true
        } else
            false
    }

    fun fetchAlertDialogData(entryPoint: ChatWithKPEntryTypes) {
        // The entry point is saved before subscribing, so shouldRedirectToAlertDialog sees it even
        // while the request is still pending.
        this.entryPoint = entryPoint
        disposables.add(
            virtualUrgentCareUseCase.fetchAlertDialogData().iOSubscribeMainThreadObserve()
                .subscribe(
                    { handleAlertDataResponse(it) },
                    {
                        // Stream errors are only logged, and alertData keeps its previous value.
                        logger.e("App:VirtualUrgentCareViewModel", "Failed to get alert data")
                    }
                )
        )
    }

    private fun isSupportedEntryPoint(types: ChatWithKPEntryTypes): Boolean {
        return when (types) {
            ChatWithKPEntryTypes.ContactUs -> true
            ChatWithKPEntryTypes.GetCareNow -> true
            ChatWithKPEntryTypes.OnlineCare -> true
            else -> false
        }
    }

    /**
     * Only the doctor and pharmacy chat ids are gated by the kill switch. Any other id, including
     * null, counts as enabled.
     */
    fun isMemberServiceChatEnabled(serviceId: String?): Boolean {
        return when (serviceId) {
            "CHAT_WITH_A_DOCTOR",
            "CHAT_WITH_PHARMACY" -> {
                killSwitchAndEntitlementUseCase.isMemberServiceChatEnabled()
            }

            else -> true
        }.exhaustive
    }

    fun isMemberServiceChatIsEntitled(serviceId: String?, relationShipID: String): Boolean {
        return when (serviceId) {
            "CHAT_WITH_A_DOCTOR" -> {
                // Doctor chat needs the entitlement, a non-Spanish app language, and a passing
                // relationship check. The && chain stops at the first false, so later checks are
                // skipped.
                killSwitchAndEntitlementUseCase.isMemberServiceChatIsEntitled() &&
                    !isAppLanguageSpanish &&
                    isChatWithDocEnabledForRelation(
                        relationShipID
                    )
            }

            "CHAT_WITH_PHARMACY" -> {
                // Pharmacy chat depends only on its own entitlement flag, with no language or
                // relationship check.
                killSwitchAndEntitlementUseCase.hasMemberServiceEntitlementEnabledForPharmacy()
            }

            else -> true
        }.exhaustive
    }

    fun isChatWithDocEnabledForRelation(relId: String?): Boolean {
        val relationShipID: String
        // Only users whose region is GGA go through the teen flag check. Every other region
        // returns true without consulting any flag.
        if (sessionManager.user.region == "GGA") {
            // When relId is not KP-blank it is used as given; otherwise sessionManager.guId is
            // checked instead.
            relationShipID = if (relId.isNotKpBlank()) {
                relId!!
            } else {
                sessionManager.guId
            }

            return killSwitchAndEntitlementUseCase.isChatWithDocEnabledForTeen(relationShipID)
        }
        return true
    }

    /**
     * Only SINGLE_PERMISSION_REQUEST_CODE is handled, and other codes emit nothing. A grant
     * requires every entry in grantResults to be granted. Because all() is true for an empty
     * array, an empty result emits PermissionGranted.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            SINGLE_PERMISSION_REQUEST_CODE -> {
                if (grantResults.all { PermissionUtils.wasGranted(it) }) {
                    appFlow.recordFlow(
                        APP_FLOW_PAGE_NAME,
                        APP_FLOW_FEATURE_NAME,
                        APP_FLOW_ON_REQUEST_PERMISSION_GRANT
                    )
                    viewEvents.value = SingleEvent(PermissionGranted)
                } else {
                    appFlow.recordFlow(
                        APP_FLOW_PAGE_NAME,
                        APP_FLOW_FEATURE_NAME,
                        APP_FLOW_ON_REQUEST_PERMISSION_GRANT
                    )
                    viewEvents.value = SingleEvent(PermissionDenied)
                }
            }
            else -> {
            }
        }
    }

    fun handleScreenNavigationWithRequestCode(
        requestCode: Int,
        moduleName: String,
        shouldCurrentActivityFinish: Boolean,
        skipGuIdFallback: Boolean,
        relationShipID: String
    ) {
        var relShipID = relationShipID
        // The back code emits OnBackClicked and ignores the remaining arguments. Any other code
        // records the flow with the module name appended and emits PerformRouteNativeNavigation.
        val viewEvent: SingleEvent<VirtualUrgentCareEvent> = when (requestCode) {
            BACK_REQUEST_CODE -> {
                appFlow.recordFlow(
                    APP_FLOW_PAGE_NAME,
                    APP_FLOW_FEATURE_NAME,
                    APP_FLOW_HANDLE_SCREEN_NAVIGATION
                )
                SingleEvent(OnBackClicked)
            }
            else -> {
                appFlow.recordFlow(
                    APP_FLOW_PAGE_NAME,
                    APP_FLOW_FEATURE_NAME,
                    APP_FLOW_HANDLE_SCREEN_NAVIGATION_2 + moduleName
                )
                // Unless skipGuIdFallback is set, a KP-blank relationship id is replaced by
                // sessionManager.guId. Example: a blank id with skip false sends guId, while with
                // skip true the blank id is sent as given.
                if (!skipGuIdFallback) {
                    relShipID = if (relShipID.isKpBlank())
                        sessionManager.guId
                    else
                        relationShipID
                }


                val performRouteNativeNavigation =
                    PerformRouteNativeNavigation(moduleName, shouldCurrentActivityFinish, relShipID)
                SingleEvent(performRouteNativeNavigation)
            }
        }
        // Exactly one event is posted per call, whichever branch built it.
        viewEvents.value = viewEvent
    }

    fun isEnterpriseBookingEntitled(): Boolean {
        return killSwitchAndEntitlementUseCase.isEnterpriseBookingEntitled()
    }

    fun isMyChartEnabled(): Boolean {
        // True only when the user's region equals the Mid-Atlantic region code and the MyChart
        // flag is on. The region comparison runs first.
        return sessionManager.user.region == Region.MID_ATLANTIC.kpRegionCode && killSwitchAndEntitlementUseCase.isMyChartEnabled()
    }

    companion object {
        // Request code that stands for the user going back from the screen
        private const val BACK_REQUEST_CODE = 1101
        /**
         * Request code matched in onRequestPermissionsResult. Permission results for any other
         * code are ignored.
         */
        private const val SINGLE_PERMISSION_REQUEST_CODE = 777

        /**
         * Page and feature names shared by every AppFlow record from this view model.
         */
        private const val APP_FLOW_PAGE_NAME = "virtualurgentcare"
        private const val APP_FLOW_FEATURE_NAME = "virtualurgentcare"
        private const val APP_FLOW_SHOULD_HANDLE_PAGE_FINISHED_LOADING =
            "AppFlow - VirtualUrgentCareViewModel - shouldHandlePageFinishedLoading"
        private const val APP_FLOW_SHOULD_REDIRECT_TO_ALERT_DIALOG =
            "AppFlow - VirtualUrgentCareViewModel - shouldRedirectToAlertDialog"
        /**
         * Recorded for both the granted and the denied permission branches.
         */
        private const val APP_FLOW_ON_REQUEST_PERMISSION_GRANT =
            "AppFlow - VirtualUrgentCareViewModel - GrantPermissionForWeb"
        private const val APP_FLOW_HANDLE_SCREEN_NAVIGATION =
            "AppFlow - VirtualUrgentCareViewModel - onBack clicked"
        /**
         * Prefix to which handleScreenNavigationWithRequestCode appends the module name for
         * non-back navigation.
         */
        private const val APP_FLOW_HANDLE_SCREEN_NAVIGATION_2 =
            "AppFlow - VirtualUrgentCareViewModel - Interception: Navigate-"
    }
}
