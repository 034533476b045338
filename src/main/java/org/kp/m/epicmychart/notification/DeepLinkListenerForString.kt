/*
 * Listener registered when a deep link given as a String is executed. Apart from its name, it
 * behaves like the other two wrappers: it logs each callback, publishes an AppFlowEvent and leaves
 * the decision to the DeepLinkHandler.
 */
package org.kp.m.epicmychart.notification

import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.api.interfaces.listeners.IWPDeepLinkActionListener
import org.kp.m.epicmychart.AppFlowEvent
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.init.MyChartInitializer

class DeepLinkListenerForString(
    val manager: DeepLinkNotificationManager,
    private var currentDestination: String, val deepLinkListener: DeepLinkHandler
) :
    IWPDeepLinkActionListener {
    override fun onDeepLinkInvoked(deepLink: IWPDeepLink?, options: Map<String, String>?): Boolean {

        // manager is only used for its deviceLog, so every line here is logged under
        // DeepLinkNotificationManager.TAG.
        manager.deviceLog.d(DeepLinkNotificationManager.TAG, "onDeepLinkInvoked deepLink: ${deepLink?.url}")
        MyChartInitializer.appFlowPublisher
            .onNext(
                AppFlowEvent(
                    currentDestination,
                    "KPMyChart:${deepLink?.apiActivity}",
                    "onDeepLinkInvoked"
                )
            )
        currentDestination = deepLink?.apiActivity.toString()
        // The handler's Boolean goes back to the SDK unchanged; this wrapper never overrides the
        // decision.
        return deepLinkListener.onDeepLinkInvoked(deepLink, options)
    }

    override fun shouldExecuteDeepLink(deepLink: IWPDeepLink?, activePerson: IWPPerson?): Boolean {
        // activePerson's name is written to the debug log alongside the url.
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
        currentDestination = deepLink?.apiActivity.toString()
        // A null activePerson is passed on as null; only the log line above reads its name.
        return deepLinkListener.shouldExecuteDeepLink(deepLink, activePerson)
    }
}
