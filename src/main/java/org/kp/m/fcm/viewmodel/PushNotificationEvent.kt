/*
 * Lists the outcomes a handled push notification can lead to, emitted as view events by the push
 * notification view model: plain navigation, passing a MyChart deep link or remote message on
 * directly, or deferring it to the splash screen.
 */
package org.kp.m.fcm.viewmodel

import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import java.io.Serializable
import org.kp.m.commons.pushnotifications.PushNotificationInfo2
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class PushNotificationEvent : ViewModelMarker {
    object NavigateToDashboard : PushNotificationEvent()
    object NavigateToNotificationDestination : PushNotificationEvent()
    data class ExecuteMyChartDeepLink(val deepLink: IWPDeepLink) : PushNotificationEvent()
    data class ExecuteMyChartRemoteMessage(val message: RemoteMessage) : PushNotificationEvent()
    data class SendEpicDeepLinkToSplashScreen(val iwpDeepLink: IWPDeepLink) : PushNotificationEvent()
    data class SendEpicRemoteMsgToSplashScreen(val message: RemoteMessage) : PushNotificationEvent()
    /**
     * The generic logged-out case; both fields may be null.
     */
    data class SendToSplashScreen(val message: PushNotificationInfo2?, val metadata: Serializable?) : PushNotificationEvent()
}
