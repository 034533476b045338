/*
 * Turns a tapped push notification into one navigation outcome and records analytics for the tap.
 * handlePushNotificationData is the single public entry point. It first attaches care companion
 * data, then takes the first matching branch by login state, MyChart type and whether a non-blank
 * deep link or a remote message is present, and emits one PushNotificationEvent through
 * mutableViewEvents. The non-MyChart branches copy identifiers onto the notification first, and
 * the logged-in one also calls NavigationController itself. Every path ends in
 * trackNotificationClick.
 */
package org.kp.m.fcm.viewmodel

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import java.io.Serializable
import java.util.HashMap
import kotlin.text.isNullOrEmpty
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.NavigationController
import org.kp.m.commons.NavigationEntryImpl as NavigationEntry
import org.kp.m.commons.SessionManager
import org.kp.m.commons.pushnotifications.PushNotificationInfo2
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank
import org.kp.m.epicmychart.notification.KPMyChartNotification
import org.kp.m.fcm.usecase.NotificationRelay
import org.kp.m.fcm.viewmodel.PushNotificationEvent.ExecuteMyChartDeepLink
import org.kp.m.fcm.viewmodel.PushNotificationEvent.ExecuteMyChartRemoteMessage
import org.kp.m.fcm.viewmodel.PushNotificationEvent.NavigateToDashboard
import org.kp.m.fcm.viewmodel.PushNotificationEvent.NavigateToNotificationDestination
import org.kp.m.fcm.viewmodel.PushNotificationEvent.SendEpicDeepLinkToSplashScreen
import org.kp.m.fcm.viewmodel.PushNotificationEvent.SendEpicRemoteMsgToSplashScreen
import org.kp.m.fcm.viewmodel.PushNotificationEvent.SendToSplashScreen
import org.kp.m.memberchatprovider.MemberChatProvider
import org.kp.app.navigation.NavigationType
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds no view state of its own and only emits PushNotificationEvent values. Login state is read
 * from sessionManager on each call, so routing follows the session at tap time.
 */
class PushNotificationViewModel(
    private val sessionManager: SessionManager,
    private val settingsManager: AppSettingsStore,
    private val analyticsManager: AnalyticsManager2,
    private val memberServicesChatUnreadChangeNotifier: MemberChatProvider,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFlow: AppFlow,
    private val pushNotificationNotifier: NotificationRelay
) : BaseViewModel2<Any, PushNotificationEvent>() {
    /**
     * Overwrites the field unconditionally; the caller guards against null data and non care
     * companion types.
     */
    private fun applyCareCompanionNotificationData(
        notification: PushNotificationInfo2,
        careCompanionData: String?
    ) {
        notification.careCompanionNotificationData = careCompanionData
    }

    /**
     * True only when the type equals CARE_COMPANION; a null type gives false.
     */
    private fun isCareCompanionNotification(notification: PushNotificationInfo2): Boolean =
        notification.type != null && notification.type == PushNotificationType.CARE_COMPANION

    /**
     * False for a null type, so such notifications skip the four MyChart branches and fall through
     * to the generic ones.
     */
    private fun isMyChartNotification(type: PushNotificationType?): Boolean =
        type != null && type == PushNotificationType.MYCHART

    /**
     * Records one click event per call with a count of one, and a second event only for surgical
     * notifications that carry dnp params.
     */
    private fun trackNotificationClick(displayedPrimary: String?, category: String?, displayedTertiary: String?, dnpParams: String?) {
        val eventParams: MutableMap<String, String> = HashMap()
        // Both arguments are 1, so this always yields notifications_displayed-1_total-1.
        val displayed = String.format("notifications_displayed-%1\$s_total-%2\$s", 1, 1)
        // The first two arguments are fixed to push and click, the third is empty and the last is
        // 1; only the three display fields come from the caller.
        val displayedItem: String =
            analyticsManager.getDisplayedDetails("push", "click", "", displayedPrimary, category, displayedTertiary, 1)
        eventParams[LINK_INFO_NAME] = NOTIFICATION_PUSH_CLICK_EVENT_NAME
        eventParams[LINK_INFO_TAP] = DATA_VALUE_ONE
        eventParams[NOTIFICATION_DISPLAYED] = displayed
        eventParams[NOTIFICATION_DISPLAYED_DETAILS] = displayedItem
        eventParams[EVENT_KEY] = 1.toString()
        analyticsManager.recordEvent(NOTIFICATION_PUSH_CLICK_EVENT_NAME, eventParams)
        // The category must equal the surgical key exactly, case included. The event name follows
        // the login state read here, e.g. a logged-out tap records loggedOutPush.
        if (category == PUSH_NOTIFICATION_SURGICAL_KEY && dnpParams.isNotKpBlank()) {
            val surgicalParams: MutableMap<String, String> = HashMap()
            val surgicalEventName =
                if (sessionManager.isLoggedIn) DATA_VALUE_SURGICAL_PUSH_LOGGED_IN
                else DATA_VALUE_SURGICAL_PUSH_LOGGED_OUT
            surgicalParams[LINK_INFO_NAME] = surgicalEventName
            surgicalParams[LINK_INFO_TAP] = DATA_VALUE_ONE
            // An unrecognised dnpParams value still records the event, with an empty dnp_params
            // entry.
            surgicalParams[DATA_KEY_SURGICAL_DNP_PARAMS] = getPreOpDeepLinkPath(dnpParams)
            kaiserDeviceLog.d(TAG, "Surgical analytics parameter: $surgicalParams")
            analyticsManager.recordEvent(surgicalEventName, surgicalParams)
        }
    }

    /**
     * Copies only values that are non-null and non-empty, so an empty string from the payload
     * never clears what the notification already holds; a null notification makes this a no-op.
     */
    private fun applyNotificationIdentifiers(
        notification: PushNotificationInfo2?,
        relId: String?,
        chatRoutingLink: String?,
        appointmentId: String?,
        orderId: String?
    ) {
        if (!relId.isNullOrEmpty() && notification != null) notification.relId = relId
        if (!chatRoutingLink.isNullOrEmpty() && notification != null) notification.chatRoutingLink = chatRoutingLink
        if (!appointmentId.isNullOrEmpty() && notification != null) notification.appointmentId = appointmentId
        if (!orderId.isNullOrEmpty() && notification != null) notification.orderId = orderId
    }

    /**
     * Maps the four pre-op prompt keys to their deep link paths by exact match, e.g. PREOP-Prep
     * gives the preop-prep path; null or any other key gives an empty string.
     */
    private fun getPreOpDeepLinkPath(key: String?): String = when (key) {
        PREOP_PROMPT_48HRS -> PREOP_PROMPT_48HRS_DEEPLINK
        PREOP_PROMPT_PREP -> PREOP_PROMPT_PREP_DEEPLINK
        PREOP_PROMPT_SCHEDULING -> PREOP_PROMPT_SCHEDULING_DEEPLINK
        PREOP_PROMPT_COPAY -> PREOP_PROMPT_COPAY_DEEPLINK
        else -> ""
    }

    /**
     * The first matching when branch wins, so order matters: a logged-in MyChart notification with
     * both a non-blank link and a message uses the link, and a MyChart notification with neither
     * falls to the generic logged-in or splash branch. Exactly one event is emitted per call, and
     * analytics run afterwards.
     */
    @Suppress("LongParameterList")
    fun handlePushNotificationData(
        context: Context,
        message: RemoteMessage?,
        link: IWPDeepLink?,
        type: PushNotificationType?,
        notification: PushNotificationInfo2?,
        relId: String?,
        chatRoutingLink: String?,
        appointmentId: String?,
        careCompanionData: String?,
        metadata: Serializable?,
        displayedPrimary: String?,
        category: String?,
        displayedTertiary: String?,
        orderId: String?,
        dnpParams: String?
    ) {
        // Done before routing so the data travels with the notification whichever branch handles
        // it.
        if (careCompanionData != null && notification != null && isCareCompanionNotification(notification)) {
            applyCareCompanionNotificationData(notification, careCompanionData)
        }
        when {
            // Logged in with a MyChart link whose url is not blank: the link is passed on
            // directly.
            sessionManager.isLoggedIn && link != null && link.url.isNotBlank() && isMyChartNotification(type) -> {
                appFlow.recordFlow(NOTIFICATION_BAR, PUSH_RECEIVER, "PN -> Send to KPMyChart")
                mutableViewEvents.value = SingleEvent(ExecuteMyChartDeepLink(link!!))
            }
            sessionManager.isLoggedIn && isMyChartNotification(type) && message != null -> { // Epic Push Notification
                appFlow.recordFlow(NOTIFICATION_BAR, PUSH_RECEIVER, "PN -> Send to KPMyChart")
                mutableViewEvents.value = SingleEvent(ExecuteMyChartRemoteMessage(message))
            }
            // Logged out with a usable link: it is published to the relay first, then the splash
            // screen event carries the same link.
            !sessionManager.isLoggedIn && isMyChartNotification(type) && link != null && link.url.isNotBlank() -> {
                appFlow.recordFlow(NOTIFICATION_BAR, SPLASH, "PN -> Launch Splash screen for login")
                pushNotificationNotifier.publishNotification(KPMyChartNotification(null, link, null))
                mutableViewEvents.value = SingleEvent(SendEpicDeepLinkToSplashScreen(link!!))
            }
            // Like the branch above but for a remote message, which goes into the first
            // constructor argument instead of the second.
            !sessionManager.isLoggedIn && isMyChartNotification(type) && message != null -> {
                appFlow.recordFlow(NOTIFICATION_BAR, SPLASH, "PN -> Launch Splash screen for login")
                pushNotificationNotifier.publishNotification(KPMyChartNotification(message, null, null))
                mutableViewEvents.value = SingleEvent(SendEpicRemoteMsgToSplashScreen(message))
            }
            // Any other logged-in notification, including MyChart ones with neither a usable link
            // nor a message.
            sessionManager.isLoggedIn -> {
                applyNotificationIdentifiers(notification, relId, chatRoutingLink, appointmentId, orderId)
                // A null notification or a null type leads to the dashboard instead.
                if (notification?.type != null) {
                    val navigationDestination: NavigationEntry? = when (notification.type) {
                        // A sign-out warning still calls navigate, but with a null destination;
                        // the flow record then reads Navigator to null.
                        PushNotificationType.SIGN_OUT_WARNING -> null
                        else -> NavigationEntry(notification, metadata ?: null, NavigationType.NOTIFICATION)
                    }
                    NavigationController.navigate(
                        context, sessionManager, settingsManager, navigationDestination,
                        memberServicesChatUnreadChangeNotifier.isChatEnded(), kaiserDeviceLog, appFlow
                    )
                    mutableViewEvents.value = SingleEvent(NavigateToNotificationDestination)
                    appFlow.recordFlow(PUSH_RECEIVER, NAVIGATION_CONTROLLER, "Navigator to ${navigationDestination?.type}")
                } else {
                    appFlow.recordFlow(PUSH_RECEIVER, DASHBOARD, "PN -> Navigate to Dashboard")
                    mutableViewEvents.value = SingleEvent(NavigateToDashboard)
                }
            }
            else -> {
                // Logged out and not handled by a MyChart branch: identifiers are still applied so
                // the notification handed to the splash screen carries them.
                applyNotificationIdentifiers(notification, relId, chatRoutingLink, appointmentId, orderId)
                appFlow.recordFlow(NOTIFICATION_BAR, SPLASH, "PN -> Launch Splash screen for login")
                mutableViewEvents.value = SingleEvent(SendToSplashScreen(notification, metadata))
            }
        }
        // Runs after routing on every branch, and reads the login state again for the surgical
        // event name.
        trackNotificationClick(displayedPrimary, category, displayedTertiary, dnpParams)
    }

    /**
     * Flow-record labels, analytics keys and values, and the pre-op prompt keys with the deep link
     * paths that getPreOpDeepLinkPath returns.
     */
    companion object {
        private const val PUSH_RECEIVER = "PushReceiver"
        private const val SPLASH = "Splash"
        private const val DASHBOARD = "Dashboard"
        private const val NOTIFICATION_BAR = "NotificationBar"
        private const val NAVIGATION_CONTROLLER = "NavigationCntrlr"
        private const val TAG = "App:PushNotificationReceiverViewModel"
        private const val PREOP_PROMPT_48HRS = "PREOP-48HRS"
        private const val PREOP_PROMPT_48HRS_DEEPLINK = "pu/m/preop-48hrs/pu-t/preop/rc/en/appt-det////dmnd0012288"
        private const val PREOP_PROMPT_PREP = "PREOP-Prep"
        private const val PREOP_PROMPT_PREP_DEEPLINK = "pu/m/preop-prep/pu-t/preop/rc/en/appt-det////dmnd0012288"
        private const val PREOP_PROMPT_SCHEDULING = "PREOP-Sched"
        private const val PREOP_PROMPT_SCHEDULING_DEEPLINK = "pu/m/preop-sched/pu-t/preop/rc/en/appt-det////dmnd0012288"
        private const val PREOP_PROMPT_COPAY = "PREOP-Copay"
        private const val PREOP_PROMPT_COPAY_DEEPLINK = "pu/m/preop-copay/pu-t/preop/rc/en/appt-det////dmnd0012288"
        private const val LINK_INFO_NAME = "linkInfo_name"
        private const val LINK_INFO_TAP = "linkInfo_tap"
        private const val NOTIFICATION_DISPLAYED = "notification_displayed"
        private const val NOTIFICATION_DISPLAYED_DETAILS = "notification_displayedDetails"
        private const val EVENT_KEY = "event_notificationClick"
        private const val NOTIFICATION_PUSH_CLICK_EVENT_NAME = "notification:push:click"
        private const val DATA_VALUE_ONE = "1"
        private const val PUSH_NOTIFICATION_SURGICAL_KEY = "SURGICAL NOTIFICATION"
        private const val DATA_VALUE_SURGICAL_PUSH_LOGGED_IN = "loggedInPush"
        private const val DATA_VALUE_SURGICAL_PUSH_LOGGED_OUT = "loggedOutPush"
        private const val DATA_KEY_SURGICAL_DNP_PARAMS = "dnp_params"
    }
}
