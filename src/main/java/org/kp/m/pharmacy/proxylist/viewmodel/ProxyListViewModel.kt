/*
 * Builds the proxy list screen state and passes proxy selections to the view as one-shot events.
 * fetchProxies records a screen view and collects the proxies from the use case plus an optional
 * remembered proxy. It then loads the list content and maps the proxies into rows using that
 * content's labels. A selection only publishes a ProxySelected event.
 */
package org.kp.m.pharmacy.proxylist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.proxylist.usecase.ProxyListUseCase

class ProxyListViewModel(
    private val proxyListUseCase: ProxyListUseCase,
    private val analyticsManager: AnalyticsManager2
) : DisposableViewModel() {

    private val mutableProxyListViewState: MutableLiveData<ProxyListViewState> = MutableLiveData()
    val proxyListViewState: LiveData<ProxyListViewState> = mutableProxyListViewState

    private val mutableViewEvents = MutableLiveData<SingleEvent<ProxyListAction>>()
    val viewEvents: LiveData<SingleEvent<ProxyListAction>> = mutableViewEvents

    fun fetchProxies(currentProxy: String, rememberedProxy: PharmacyProxy?) {
        recordProxyScreenView()
        val proxyListData = mutableListOf<PharmacyProxy>()
        proxyListData.addAll(proxyListUseCase.fetchProxies())
        // The remembered proxy, when given, is appended after the fetched ones.
        rememberedProxy?.let { proxyListData.add(it) }
        // This must run before the copy below. It replaces the state with one holding only the
        // content, which the copy then reads. Without it, a null initial state would skip the
        // update.
        getProxyAEMContent()
        mutableProxyListViewState.value = mutableProxyListViewState.value?.run {
            copy(
                proxyListUI = proxyListData.buildProxyListItemState(
                    currentProxy,
                    AemContentHelper.getValidAemContent(proxyListAEMContent?.proxySelectedADA),
                    AemContentHelper.getValidAemContent((proxyListAEMContent?.proxyUnselectedADA))
                ),
                screenName = AemContentHelper.getValidAemContent(proxyListAEMContent?.screenTitle),
                closeADA = AemContentHelper.getValidAemContent(proxyListAEMContent?.closeTitleADA)
            )
        }
    }

    fun getProxyAEMContent() {
        mutableProxyListViewState.value = ProxyListViewState(
            proxyListAEMContent = proxyListUseCase.getProxyListContent()
        )
    }

    fun onProxyUserSelected(proxyRelId: String) {
        mutableViewEvents.value = SingleEvent(ProxyListAction.ProxySelected(proxyRelId))
    }

    private fun recordProxyScreenView() {
        analyticsManager.recordScreenView("pharmacy", "medication list-proxy")
    }
}
