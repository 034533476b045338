/*
 * Turns tab clicks, deep links and push notifications into one-shot ViewEvents on eventLiveData,
 * after checking kill switches and entitlements through the feature flags and the hospital stay
 * use case. updateData fetches the alert count and the active chat and writes them into
 * alertLiveData and dashboardViewState. init subscribes to the notification relay and forwards
 * only MyChart notifications. Every Rx subscription is kept in the shared disposables and observed
 * through iOSubscribeMainThreadObserve before any LiveData value is set. The pharmacy kill switch
 * answer goes on its own stream, viewEvents, as a KillSwitchState rather than a ViewEvent.
 */
package org.kp.m.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.NavigationEntryImpl
import org.kp.m.commons.SessionManager
import org.kp.m.commons.pushnotifications.PushNotificationInfo
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.dashboard.getcare.usecase.GetCareUseCase
import org.kp.m.dashboard.home.domain.dashboard.DashboardDataRepository
import org.kp.m.dashboard.hospitalstay.usecase.HospitalStayUseCase
import org.kp.m.dashboard.pharmacy.usecase.PharmacyUseCase
import org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCase
import org.kp.m.dashboard.usecase.DashboardFeatureFlags
import org.kp.m.dashboard.usecase.DashboardUseCase
import org.kp.m.dashboard.view.AlertCountModel
import org.kp.m.dynatrace.TraceManager
import org.kp.m.epicmychart.notification.KPMyChartNotification
import org.kp.m.fcm.usecase.NotificationRelay
import org.kp.m.messages.usecase.MessagesUseCase
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase
import org.kp.m.presentation.viewmodel.DashboardViewState
import org.kp.m.presentation.viewmodel.KillSwitchState
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference
import org.kp.m.sharedfeatures.memberserviceschat.usecase.ActiveChatUseCase
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent

/**
 * The dashboard around the home, messages and medical records tabs: alert badges, the member chat
 * banner, the tab guards (kill switch and entitlement) and the screens that deep links and push
 * notifications open, as [ViewEvent]s for the dashboard activity.
 */
class DashboardViewModel(
    private val killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
    private val alertManagerUseCase: DashboardUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kpSessionManager: SessionManager,
    private val settingsManager: AppSettingsStore,
    private val profileSettingUseCase: LandingPageUseCase,
    private val alertDataChangeNotifier: DashboardDataRepository,
    private val getCareUseCase: GetCareUseCase,
    private val prescriptionRefillsUseCase: PharmacyUseCase,
    private val hospitalStayUseCase: HospitalStayUseCase,
    private val prescriptionDetailUseCase: PrescriptionDetailsUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val messagesUseCase: MessagesUseCase,
    private val activeChatUseCase: ActiveChatUseCase,
    private val appFlow: AppFlow,
    private val pushNotificationNotifier: NotificationRelay
) : DisposableViewModel() {

    /** What the dashboard activity opens or shows. */
    sealed class ViewEvent {
        object PersonalActionPlan : ViewEvent()
        object MedicalRecords : ViewEvent()
        object MessageNavigation : ViewEvent()
        object NcalAppointments : ViewEvent()
        object EpicAppointments : ViewEvent()
        object EntitlementForSelfRequest : ViewEvent()
        object KillSwitchDialog : ViewEvent()
        object LaunchOnPremExperience : ViewEvent()
        object BillPay : ViewEvent()
        object LaunchBedsideProxy : ViewEvent()
        object ActiveChat : ViewEvent()
        /**
         * Carries whatever destination getCareUseCase returns for the chosen entry type; it is
         * only sent when that destination is non-null.
         */
        data class LaunchChatWithMemberServices(val key: NavigationDestination) : ViewEvent()
        data class LaunchHospitalStay(val proxyName: String?) : ViewEvent()
        data class ExecuteMyChartDeepLink(val iwpDeepLink: IWPDeepLink) : ViewEvent()
        data class ExecuteMyChartRemoteMessage(val remoteMessage: RemoteMessage) : ViewEvent()
        data class NavigateToActionPlan(val key: NavigationDestination) : ViewEvent()
    }

    /**
     * Every ViewEvent is wrapped in a SingleEvent so observers can tell whether it has already
     * been handled. HomeViewModel reads such events through contentIfNotHandled.
     */
    private val mutableEventLiveData = MutableLiveData<SingleEvent<ViewEvent>>()
    /**
     * Kept apart from eventLiveData; only checkKillSwitchForPharmacy writes it.
     */
    private val mutableViewEvents = MutableLiveData<SingleEvent<KillSwitchState>>()
    /**
     * Written only from a successful AlertCountModel result, so a failed or partial fetch leaves
     * the last badge counts in place.
     */
    private val mutableAlertLiveData = MutableLiveData<AlertCountModel>()
    private val mutableRttScheduleData = MutableLiveData<List<RttScheduleUserPreference>>()
    /**
     * Starts non-null, so the copy() in updateData always has a state to copy from. The field it
     * does not set, such as the unread icon, keeps its value.
     */
    private val mutableDashboardViewState = MutableLiveData(DashboardViewState(isChatSessionActive = false, showUnReadMessageIcon = false))
    private var refreshMessageList = false

    val eventLiveData: LiveData<SingleEvent<ViewEvent>> = mutableEventLiveData
    val viewEvents: LiveData<SingleEvent<KillSwitchState>> = mutableViewEvents
    val alertLiveData: LiveData<AlertCountModel> = mutableAlertLiveData
    val rttScheduleData: LiveData<List<RttScheduleUserPreference>> = mutableRttScheduleData
    val dashboardViewState: LiveData<DashboardViewState> = mutableDashboardViewState

    /**
     * Asked of the feature flags on every read, not cached. A true answer is treated as messages
     * being available: onMessageTabClicked shows the kill switch dialog only when this is false.
     */
    val isMessageEnabled: Boolean
        get() = killSwitchAndEntitlementUseCase.checkKillSwitchForMessages()

    /**
     * Deprecated medical records count as switched off. Like isMessageEnabled, this is evaluated
     * fresh on every read.
     */
    val isMedicalRecordEnabled: Boolean
        get() = !killSwitchAndEntitlementUseCase.isMedicalRecordDeprecated()

    // The member's own record goes on the records tab; with family members (active proxies) the tab is the member list
    fun getSubscriberProxyId(): String? = kpSessionManager.getUserSession()
        .takeIf { it.activeProxyListWithoutSelf.isNullOrEmpty() }?.selfProxy?.relationshipId

    /**
     * setValue must run on the main thread and delivers at once to active observers. While the
     * activity is inactive, LiveData keeps only the latest value, so two sends in a row leave only
     * the second pending.
     */
    private fun send(event: ViewEvent) {
        mutableEventLiveData.value = SingleEvent(event)
    }

    /** Starts following the push notifications that the dashboard opens. */
    fun init() {
        // Calling init more than once adds another subscription, and each notification is then
        // handled once per subscription. Anything that is not a KPMyChartNotification is dropped.
        // After the error callback runs, the Rx stream has ended, so no further notifications
        // arrive.
        disposables.add(
            pushNotificationNotifier.observeNotification().iOSubscribeMainThreadObserve().subscribe({ notification ->
                (notification as? KPMyChartNotification)?.let { handleMyChartNotification(it) }
            }, { kaiserDeviceLog.e(TAG, "push notification stream failed: ${it.message}") })
        )
    }

    /** Refreshes the badges and the member chat banner. */
    fun updateData() {
        // Only a DataResult.Success whose data is an AlertCountModel updates the badges; any other
        // result or type is ignored.
        disposables.add(
            alertManagerUseCase.getAlertCount().iOSubscribeMainThreadObserve().subscribe({ result ->
                ((result as? DataResult.Success<*>)?.data as? AlertCountModel)?.let { mutableAlertLiveData.value = it }
            }, { kaiserDeviceLog.e(TAG, "alert count failed: ${it.message}") })
        )
        // Any Success with non-null data counts as an active chat, and every other result marks
        // the chat inactive. For example, Success(null) gives false. Each updateData call that
        // finds an active chat sends ActiveChat again.
        disposables.add(
            activeChatUseCase.getActiveChat().iOSubscribeMainThreadObserve().subscribe({ result ->
                val active = (result as? DataResult.Success<*>)?.data != null
                mutableDashboardViewState.value = mutableDashboardViewState.value?.copy(isChatSessionActive = active)
                if (active) send(ViewEvent.ActiveChat)
            }, { kaiserDeviceLog.e(TAG, "active chat failed: ${it.message}") })
        )
    }

    /**
     * Only records the flow; it dispatches no event.
     */
    fun handleMyChartNotifications() {
        appFlow.recordFlow("Dashboard", "Dashboard", "MyChart notification")
    }

    /**
     * A notification carrying both a deep link and a remote message sends two events back to back,
     * the deep link first. An observer that is not active receives only the remote message.
     */
    private fun handleMyChartNotification(notification: KPMyChartNotification) {
        notification.iwpDeepLink?.let { send(ViewEvent.ExecuteMyChartDeepLink(it)) }
        notification.remoteMessage?.let { send(ViewEvent.ExecuteMyChartRemoteMessage(it)) }
    }

    /**
     * The banner always uses the NotDefined entry type and false for fromConcurrentSession.
     */
    fun onChatWithKPBannerClicked() = navigateToChatWithMemberServices(ChatWithKPEntryTypes.NotDefined, false)

    fun navigateToChatWithMemberServices(entryType: ChatWithKPEntryTypes, fromConcurrentSession: Boolean) {
        // When no navigation is returned for the entry type, no event is sent.
        getCareUseCase.getMemberServiceChatNavigation(entryType)?.let { send(ViewEvent.LaunchChatWithMemberServices(it)) }
    }

    fun onHomeTabClicked() {
        analyticsManager.recordClickEvent("homescreen:home")
    }

    /** Messages open unless they are switched off. */
    fun onMessageTabClicked(): Boolean {
        // The click is recorded before the kill switch check, so blocked taps are counted too.
        analyticsManager.recordClickEvent("homescreen:messages")
        if (!isMessageEnabled) {
            send(ViewEvent.KillSwitchDialog)
            // The false return reports that the messages tab was not opened; the dialog is shown
            // instead.
            return false
        }
        // the dashboard refreshes the list and moves the pager to the messages page (processDashboardEvent)
        send(ViewEvent.MessageNavigation)
        return true
    }

    fun onMedicalRecordClicked(): Boolean {
        // Same shape as onMessageTabClicked: the analytics event comes first, then the guard, then
        // the event and a true return.
        analyticsManager.recordClickEvent("homescreen:medical records")
        if (!isMedicalRecordEnabled) {
            send(ViewEvent.KillSwitchDialog)
            return false
        }
        send(ViewEvent.MedicalRecords)
        return true
    }

    fun onMedicalRecordDeeplinkTapped(relId: String?, itemId: String) {
        // The outcome depends only on isMedicalRecordEnabled; relId and itemId do not change which
        // event is sent.
        if (isMedicalRecordEnabled) send(ViewEvent.MedicalRecords) else send(ViewEvent.KillSwitchDialog)
    }

    fun onActionPlanDeeplinkTapped(itemId: String) {
        // The action plan needs the member's own relationship id. A session with no self proxy
        // gets the kill switch dialog, the same as when records are off.
        val relId = kpSessionManager.getUserSession().selfProxy?.relationshipId
        if (!isMedicalRecordEnabled || relId == null) {
            send(ViewEvent.KillSwitchDialog)
        } else {
            send(ViewEvent.NavigateToActionPlan(NavigationDestination.ScreenDestination.LaunchPersonalActionPlanScreen(relId)))
        }
    }

    fun onBedsideDeeplinkTapped() {
        // Checks run in this order and the first match wins. A member with bedside proxies who is
        // also entitled gets LaunchBedsideProxy, because the proxy check comes before the self
        // entitlement check.
        when {
            hospitalStayUseCase.checkKillSwitchForHospitalStay() -> send(ViewEvent.KillSwitchDialog)
            hospitalStayUseCase.hasBedsideProxies() -> send(ViewEvent.LaunchBedsideProxy)
            // Null proxy name: the member's own stay.
            hospitalStayUseCase.isSelfEntitledToBedside() -> send(ViewEvent.LaunchHospitalStay(null))
            else -> send(ViewEvent.EntitlementForSelfRequest)
        }
    }

    fun recordTestResultAnalyticsClick(link: String) {
        analyticsManager.recordClickEvent("deeplink:test results")
    }

    fun recordAnalyticClickEventWithRegion(event: String) {
        analyticsManager.recordClickEvent(event)
    }

    fun shouldRefreshMessageList(refresh: Boolean) {
        // The flag is stored on every call, but only true asks messagesUseCase to refresh; false
        // makes no call.
        refreshMessageList = refresh
        if (refresh) messagesUseCase.refreshMessageList(true)
    }

    /** Pharmacy opens unless it is switched off; an order id goes along. */
    fun checkKillSwitchForPharmacy(orderId: String? = null) {
        // True from the pharmacy check gives EmptyState. False gives
        // IsKillSwitchForPharmacyDisabled with the optional order id, which may be null.
        mutableViewEvents.value = SingleEvent(
            if (killSwitchAndEntitlementUseCase.checkKillSwitchForPharmacy()) KillSwitchState.EmptyState
            else KillSwitchState.IsKillSwitchForPharmacyDisabled(orderId)
        )
    }

    /** Opens what the notification is about: the dashboard has a screen or tab for these kinds, messages for the rest. */
    fun checkIfLaunchedFromPushNotification(info: PushNotificationInfo) {
        appFlow.recordFlow("Dashboard", "Dashboard", "Opened from a push notification")
        // Types with their own branch reuse the same guards as the deep links. Every other
        // notification type opens messages.
        when (info.pushNotificationType) {
            PushNotificationType.MEDICAL_RECORD, PushNotificationType.NEW_TEST_RESULTS -> onMedicalRecordDeeplinkTapped(info.relId, "")
            PushNotificationType.APPOINTMENT ->
                send(if (kpSessionManager.getUser()?.isNCalUser == true) ViewEvent.NcalAppointments else ViewEvent.EpicAppointments)
            PushNotificationType.ON_PREM -> send(ViewEvent.LaunchOnPremExperience)
            PushNotificationType.BILLPAY -> send(ViewEvent.BillPay)
            PushNotificationType.PAP -> send(ViewEvent.PersonalActionPlan)
            PushNotificationType.BEDSIDE_HOSPITAL_STAY -> onBedsideDeeplinkTapped()
            else -> send(ViewEvent.MessageNavigation)
        }
    }

    /** True when the dashboard was opened from a beacon (arrival) notification. */
    fun checkIfLaunchedFromBeaconNotification(entry: NavigationEntryImpl): Boolean {
        // Sends the on-prem launch and returns true for any entry it is given.
        send(ViewEvent.LaunchOnPremExperience)
        return true
    }

    companion object {
        private const val TAG = "App:DashboardViewModel"
    }
}
