/*
 * Wraps a DeepLinkHandler as the SDK's deep-link action listener for links executed from a push
 * RemoteMessage. Each callback logs the link's url, publishes an AppFlowEvent from the last known
 * screen to the link's apiActivity, moves currentDestination to that activity, and returns
 * whatever the handler decides.
 */
package org.kp.m.epicmychart.notification

import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.api.interfaces.listeners.IWPDeepLinkActionListener
import org.kp.m.epicmychart.AppFlowEvent
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.init.MyChartInitializer

class DeepLinkListenerForLink(
    val manager: DeepLinkNotificationManager,
    private var currentDestination: String, val deepLinkListener: DeepLinkHandler
) :
    IWPDeepLinkActionListener {
    override fun onDeepLinkInvoked(deepLink: IWPDeepLink?, options: Map<String, String>?): Boolean {

        manager.deviceLog.d(DeepLinkNotificationManager.TAG, "onDeepLinkInvoked deepLink: ${deepLink?.url}")
        // The event is published before currentDestination moves, so its source is the previous
        // screen. Built with "Home", a link whose apiActivity is X emits ("Home", "KPMyChart:X")
        // and leaves currentDestination as "X", without the prefix.
        MyChartInitializer.appFlowPublisher
            .onNext(
                AppFlowEvent(
                    currentDestination,
                    "KPMyChart:${deepLink?.apiActivity}",
                    "onDeepLinkInvoked"
                )
            )
        // The reached screen becomes the source of the next flow event
        currentDestination = deepLink?.apiActivity.toString()
        return deepLinkListener.onDeepLinkInvoked(deepLink, options)
    }

    override fun shouldExecuteDeepLink(deepLink: IWPDeepLink?, activePerson: IWPPerson?): Boolean {
        manager.deviceLog.d(
            DeepLinkNotificationManager.TAG,
            "shouldExecuteDeepLink deepLink: ${deepLink?.url} person: ${activePerson?.name}"
        )
        MyChartInitializer.appFlowPublisher
            .onNext(
                AppFlowEvent(
                    currentDestination,
                    "KPMyChart:${deepLink?.apiActivity}",
                    "shouldExecuteDeepLink"
                )
            )
        // A null deepLink makes this the string "null", since Kotlin's toString on a null receiver
        // returns "null".
        currentDestination = deepLink?.apiActivity.toString()
        return deepLinkListener.shouldExecuteDeepLink(deepLink, activePerson)
    }
}
