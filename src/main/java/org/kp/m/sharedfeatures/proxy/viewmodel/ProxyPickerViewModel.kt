/*
 * Holds the proxy picker's list state and selection. onCreate fetches the proxies and publishes
 * them with the first one checked. onSelectProxy republishes the list with only the tapped id
 * checked. confirm reads the checked proxy and emits it as a one-time event. Disclaimer taps are
 * also emitted as events.
 */
package org.kp.m.sharedfeatures.proxy.viewmodel

import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.navigation.ProxyPickerType
import org.kp.m.sharedfeatures.proxy.usecase.ProxyPickerUseCase

class ProxyPickerViewModel(
    private val proxyPickerUseCase: ProxyPickerUseCase
) : BaseViewModel2<Any, Any>() {

    companion object

    /**
     *  Loads the list of proxies
     */
    fun onCreate(appointment: ProxyPickerType) {
        // For example, three fetched proxies give rows checked true, false, false. An empty list
        // gives an empty state, and then confirm emits nothing.
        val proxyList = proxyPickerUseCase.fetchProxies(appointment)

        /**
         *  Select the first item on the list automatically
         */
        mutableViewState.value = ProxyListViewState(proxyList.mapIndexed { index, proxy ->
            ProxyViewState(proxy, index == 0)
        })
    }

    fun onSelectProxy(proxy: Proxy) {
        // The state is null before onCreate. In that case the call does nothing.
        val currentViewState = mutableViewState.value as ProxyListViewState?
        currentViewState?.let {
            // Every row is rebuilt, which also resets each row's text appearance to the default.
            // If ids are duplicated, every row with a matching id becomes checked.
            mutableViewState.value = ProxyListViewState(currentViewState.proxyListViewState.map {
                if (it.proxy.proxyId == proxy.proxyId) {
                    ProxyViewState(it.proxy, true)
                } else {
                    ProxyViewState(it.proxy, false)
                }
            })
        }
    }

    /**
     * Returns null before onCreate or when no row is checked; otherwise returns the first checked
     * row's proxy.
     */
    fun getSelectedProxy(): Proxy? {
        val currentViewState = mutableViewState.value as ProxyListViewState?
        return currentViewState?.proxyListViewState?.firstOrNull { it.isChecked }?.proxy
    }

    fun onClickDisclaimer() {
        mutableViewEvents.value = SingleEvent(ProxyViewAction.DisclaimerClicked)
    }

    fun confirm() {
        // When nothing is selected, no confirm event is sent.
        getSelectedProxy()?.let { proxy ->
            mutableViewEvents.value = SingleEvent(ProxyViewAction.ConfirmProxy(proxy))
        }
    }
}
