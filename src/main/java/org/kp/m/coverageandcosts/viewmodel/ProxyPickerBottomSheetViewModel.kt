/*
 * Backs a bottom sheet where the user picks a proxy member. onCreate reads the session's sorted
 * proxy list, turns it into item states with the current proxy checked, and publishes them as view
 * state. A tap on a proxy sends an event carrying that proxy, while the close button only records
 * analytics. Every entry point reports a trace action, and most also write to the device log.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog

class ProxyPickerBottomSheetViewModel(
    private val kpSessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager
) : BaseViewModel2<ProxyPickerBottomSheetViewState, ProxyUserEvent>() {
    /**
     * The getter reads the session again on every access, so each call sees the session's current
     * list and not a value stored in this class.
     */
    val sortedProxies: List<Proxy>
        get() = kpSessionManager.userSession.sortedProxyList

    fun onCreate(proxyId: String) {
        traceManager.reportAction("KPM - ProxyPickerBottomSheetViewModel - onCreate Called")
        // The proxyId passed in decides which row is checked, and the new list replaces any
        // earlier view state.
        mutableViewState.value = ProxyPickerBottomSheetViewState(getProxyMemberItems(proxyId, sortedProxies))
    }

    fun getProxyMemberItems(
        proxyId: String,
        proxies: List<Proxy>
    ): List<ProxyPickerBottomSheetItemState> {
        kaiserDeviceLog.i(
            TAG,
            "getProxyMemberItems(): " + "Fetch Proxy Member Items"
        )
        traceManager.reportAction(
            "KPM - ProxyPickerBottomSheetViewModel - getProxyMemberItems Called"
        )
        // Items keep the input order. With three proxies and a proxyId that matches the second,
        // items 0 and 1 show a separator, item 2 does not, and only item 1 is checked. An empty
        // list gives an empty result, a proxyId that matches nothing leaves every item unchecked,
        // and proxies that share the id are all checked.
        return proxies.mapIndexed { index, proxy ->
            ProxyPickerBottomSheetItemState(
                proxy,
                // every item except the last one shows a divider
                isShowSeparator = index != proxies.size - 1,
                showCheckMark = proxy.proxyId == proxyId
            )
        }
    }

    fun onProxyUserClick(proxy: Proxy) {
        kaiserDeviceLog.i(TAG, "onProxyUserClick(): " + "Proxy User Click")
        traceManager.reportAction(
            "KPM - ProxyPickerBottomSheetViewModel - onProxyUserClick"
        )
        analyticsManager.recordClickEvent("proxy view:proxy selection screen:select proxy name")
        // The chosen proxy goes back to the view as an event, and this class keeps no record of
        // the selection.
        mutableViewEvents.value = SingleEvent(ProxyUserEvent.GetSelectedProxyUser(proxy))
    }

    fun onCloseButtonClick() {
        traceManager.reportAction(
            "KPM - ProxyPickerBottomSheetViewModel - onCloseButtonClick Called"
        )
        // Only tracing and analytics run here, because no state or event is emitted; closing the
        // sheet is left to the caller.
        analyticsManager.recordClickEvent("proxy view:proxy selection screen:close")
    }

    companion object {
        private const val TAG = "Coverage & Costs:ProxyPickerBottomSheetViewModel"
    }
}
