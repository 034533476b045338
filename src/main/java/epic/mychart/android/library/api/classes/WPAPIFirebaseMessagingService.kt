package epic.mychart.android.library.api.classes

import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.deeplink.PushNotificationDeepLink
import epic.mychart.android.library.general.DeepLink
import epic.mychart.android.library.pushnotifications.CustomFcmListenerService
import epic.mychart.android.library.utilities.NotificationUtil

/**
 * Interfaces with Firebase Cloud Messaging. This is to be implemented by apps.
 */
abstract class WPAPIFirebaseMessagingService : CustomFcmListenerService() {
    /**
     * Resolves the deep link of the notification and then calls onMessageReceived(remoteMessage, link)
     * at the end. If there is an error, we fall back to delivering the message without a deep link.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // If onMessageReceived() is called more than 100 times on the stack, it's probably because the current
        // WPAPIFirebaseMessagingService subclass manually calls onMessageReceived() instead of super.onMessageReceived().
        val stackTrace = Thread.currentThread().stackTrace
        // Counts every frame whose class name contains the runtime subclass's simple name, not
        // only onMessageReceived frames, so the limit of 100 is approximate.
        val numTimesOnMessageReceivedCalled = stackTrace.count {
            it.className.contains(javaClass.simpleName)
        }
        if (numTimesOnMessageReceivedCalled > 100) {
            // Hands the message to the base service without resolving it, which stops the
            // recursion before the stack overflows.
            super.onMessageReceived(remoteMessage)
            return
        }

        try {
            // If the "payload" key is missing, the cast of null throws. The catch below then
            // delivers the message with a null link.
            val payload = getJsonObjectPayload(remoteMessage.data["payload"] as String)
            // Both callbacks end in the two-argument onMessageReceived. Any failure passes a null
            // link.
            PushNotificationDeepLink.fetchPushDetails(
                payload.getString("notificationID"),
                NotificationUtil.parseDebugDeepLink(payload),
                onSuccess@{ response ->
                    val url = response?.pushNotification?.deepLinkUrl?.ifEmpty { null }
                        ?: return@onSuccess onMessageReceivedFallback(this, remoteMessage)
                    // A null URL, deep link or copy each falls back to delivery without a link.
                    val deepLink = PushNotificationDeepLink.buildFromPushMessage(remoteMessage)
                        ?: return@onSuccess onMessageReceivedFallback(this, remoteMessage)
                    val resolvedDeepLink = deepLink.copyWithNewUrl(url)
                        ?: return@onSuccess onMessageReceivedFallback(this, remoteMessage)

                    // The deep link has already been resolved at this point, so we shouldn't retrieve the data again.
                    resolvedDeepLink.launchOptions.remove(DeepLinkOption.RetrieveExtraDataFromServer)

                    onMessageReceived(remoteMessage, DeepLink(resolvedDeepLink))
                },
                { onMessageReceivedFallback(this, remoteMessage) }
            )
        } catch (e: Exception) {
            onMessageReceivedFallback(this, remoteMessage)
        }
    }

    private fun onMessageReceivedFallback(service: WPAPIFirebaseMessagingService, message: RemoteMessage) {
        service.onMessageReceived(message, null)
    }

    /**
     * Extending classes will need to handle message received.
     * @param remoteMessage Message to handle
     */
    open fun onMessageReceived(remoteMessage: RemoteMessage, link: IWPDeepLink?) {
        // The default ignores the link and uses the base service's handling.
        super.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
