/*
 * Runs MyChart deep links from a push message, an IWPDeepLink or a String through
 * WPAPIDeepLinkManager and reports the outcome. Each of the three entry points hands its work to
 * checkSessionStatusAndExecute, resets the proxy's current user, registers a fresh listener
 * wrapper that carries the handler's destination, executes the link and passes the result to
 * handleExecuteResult. That method publishes an AppFlowEvent on
 * MyChartInitializer.appFlowPublisher and throws a TitledError for any result other than
 * ExecuteSuccess. One shared instance is kept by the companion.
 */
package org.kp.m.epicmychart.notification

import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.classes.WPAPIDeepLinkManager
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import org.kp.m.epicmychart.AppFlowEvent
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.m.epicmychart.proxy.ProxyManager
import org.kp.m.epicmychart.session.SessionManager
import org.kp.m.epicmychart.session.checkSessionStatusAndExecute
import org.kp.mdk.log.KaiserDeviceLog

class DeepLinkNotificationManager private constructor(
    val sessionManager: SessionManager,
    val proxyManager: ProxyManager,
    val deviceLog: KaiserDeviceLog
) :
    NotificationProcessor {

    companion object {
        const val TAG = "KPMyChart:KPMyChartNotificationManager"
        /**
         * Read and written only inside synchronized(this), so two threads cannot build two
         * managers.
         */
        private var sharedInstance: NotificationProcessor? = null
        /**
         * Only the first call's sessionManager, proxyManager and deviceLog are used; later calls
         * get the same instance and their arguments are ignored.
         */
        fun getInstance(
            myChartSessionManager: SessionManager,
            proxyManager: ProxyManager,
            deviceLog: KaiserDeviceLog
        ): NotificationProcessor {

            synchronized(this) {
                if (sharedInstance == null) {
                    sharedInstance = DeepLinkNotificationManager(myChartSessionManager, proxyManager, deviceLog)
                }
                // This cannot be null here, because it was assigned above while holding the same
                // lock.
                return sharedInstance!!
            }
        }
    }

    override fun precessNotification(
        activity: FragmentActivity,
        remoteMessage: RemoteMessage,
        deepLinkListener: DeepLinkHandler
    ) {
        activity.checkSessionStatusAndExecute(
            sessionManager,
            deviceLog,
            TAG, deepLinkListener.source()
        ) {
            proxyManager.resetCurrentUser(activity)
            val currentDestination = deepLinkListener.destination()
            // Drops any listener from an earlier notification before registering one whose
            // currentDestination starts again from this handler's destination(), so screen chains
            // from different links do not mix.
            WPAPIDeepLinkManager.removeDeepLinkActionListener()
            WPAPIDeepLinkManager.setDeepLinkActionListener(
                DeepLinkListenerForLink(
                    this,
                    currentDestination,
                    deepLinkListener
                )
            )
            val result = WPAPIDeepLinkManager.execute(activity, remoteMessage)
            // A null messageId makes requestData empty; requestData is only written in the success
            // log.
            handleExecuteResult(result, remoteMessage.messageId ?: "", deepLinkListener)
        }
    }

    override fun precessNotification(
        activity: FragmentActivity,
        deepLink: IWPDeepLink,
        deepLinkListener: DeepLinkHandler
    ) {
        activity.checkSessionStatusAndExecute(sessionManager, deviceLog, TAG, deepLinkListener.source()) {
            proxyManager.resetCurrentUser(activity)
            val currentDestination = deepLinkListener.destination()
            WPAPIDeepLinkManager.removeDeepLinkActionListener()
            WPAPIDeepLinkManager.setDeepLinkActionListener(
                DeepLinkListenerForObject(
                    this,
                    currentDestination,
                    deepLinkListener
                )
            )
            val result = WPAPIDeepLinkManager.execute(activity, deepLink)
            handleExecuteResult(result, deepLink.url, deepLinkListener)
        }
    }

    override fun precessNotification(
        activity: FragmentActivity,
        deepLink: String,
        deepLinkListener: DeepLinkHandler
    ) {

        activity.checkSessionStatusAndExecute(sessionManager, deviceLog, TAG, deepLinkListener.source()) {
            proxyManager.resetCurrentUser(activity)
            val currentDestination = deepLinkListener.destination()
            WPAPIDeepLinkManager.removeDeepLinkActionListener()
            WPAPIDeepLinkManager.setDeepLinkActionListener(
                DeepLinkListenerForString(
                    this,
                    currentDestination, deepLinkListener
                )
            )
            val result = WPAPIDeepLinkManager.execute(activity, deepLink)
            handleExecuteResult(result, deepLink, deepLinkListener)
        }
    }

    /**
     * Example: with source "A" and destination "B", ExecuteSuccess emits ("A", "B",
     * "ExecuteSuccess"). Any other result emits ("A", "A", name) and then throws, so observers see
     * the failure even though the exception ends the block.
     */
    @Throws(MyChartError.TitledError::class)
    fun handleExecuteResult(
        result: WPAPIDeepLinkExecuteResult,
        requestData: String,
        deepLinkListener: DeepLinkHandler
    ) {
        when (result) {
            WPAPIDeepLinkExecuteResult.ExecuteSuccess -> {
                deviceLog.d(TAG, "Processing notification: $requestData ${result.name}")
                MyChartInitializer.appFlowPublisher.onNext(
                    AppFlowEvent(
                        deepLinkListener.source(),
                        deepLinkListener.destination(), result.name
                    )
                )
            }

            else -> {
                val message = "Unable to process notification ${result.name}"
                deviceLog.e(TAG, message)
                // On failure the flow stays on the source screen
                MyChartInitializer.appFlowPublisher.onNext(
                    AppFlowEvent(
                        deepLinkListener.source(),
                        deepLinkListener.source(), result.name
                    )
                )
                // The result name serves as the error title and also appears in the message, so
                // callers can tell which result failed.
                throw MyChartError.TitledError(result.name, message)
            }
        }
    }
}
