/*
 * Defines the closed set of one-off navigation and screen commands that the proxy list view model
 * emits for its view to act on. The object cases carry no data. The data classes carry what each
 * destination needs: a relationship id, a push notification payload, a deeplink with its proxy and
 * item id, or a navigation destination.
 */
package org.kp.m.mmr.proxylist.viewmodel

import org.kp.m.commons.pushnotifications.PushNotificationInfo
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.navigation.NavigationDestination

@Suppress("LongParameterList")
sealed class ProxyListNavigationEvent : ViewModelMarker {

    object CloseScreen : ProxyListNavigationEvent()
    object RefreshProxies : ProxyListNavigationEvent()
    object ShowEmptyState : ProxyListNavigationEvent()

    data class NavigateToMedicalRecords(
        val proxyRelationshipId: String,
        val shouldInterceptToPAPScreen: Boolean
    ) : ProxyListNavigationEvent()
    data class NavigateToMedicalRecordsForPushNotificationAction(val pushNotificationInfo: PushNotificationInfo) : ProxyListNavigationEvent()

    data class LaunchMyChartFeature(
        val deeplink: String,
        val proxy: Proxy,
        val medicalRecordItemID: String
    ) : ProxyListNavigationEvent()

    data class LaunchMedicalRecordItemDetail(val navigationKey: NavigationDestination) : ProxyListNavigationEvent()

    data class LaunchMedicalRecordProxyListScreenWithRelId(
        val relationshipId: String?
    ) : ProxyListNavigationEvent()
}
