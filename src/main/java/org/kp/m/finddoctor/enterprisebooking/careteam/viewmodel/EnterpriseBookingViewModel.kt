/*
 * Drives the proxy picker in enterprise booking. initViewModel combines default picker and common
 * content from the use case with the session's sorted proxies into one view state, a picker row
 * per proxy. A click records a self or proxy analytics event and sends a single GetSelectedProxy
 * event.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.ProxyPickerFeatureItemState
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase

class EnterpriseBookingViewModel(
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val kpSessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<ProxyPickerViewState, EnterpriseBookingCareTeamAction>() {

    /**
     * State is published only when both content objects are present; otherwise the view state is
     * left untouched.
     */
    fun initViewModel(proxyId: String) {
        val selectedPickerPage = enterpriseBookingAemUseCase.defaultProxyPicker
        if (selectedPickerPage != null) {
            val defaultEnterpriseBookingCommon =
                enterpriseBookingAemUseCase.defaultEnterpriseBookingCommon
            if (defaultEnterpriseBookingCommon != null) {
                mutableViewState.value = ProxyPickerViewState(
                    buildProxyItems(
                        proxyId, getSortedProxies(), defaultEnterpriseBookingCommon
                    ), selectedPickerPage, defaultEnterpriseBookingCommon, false
                )
            }
        }
    }

    fun getSortedProxies(): List<Proxy> {
        return kpSessionManager.userSession.sortedProxyList
    }

    fun buildProxyItems(
        selectedProxyId: String,
        proxies: List<Proxy>,
        enterpriseBookingCommon: EnterpriseBookingCommon
    ): List<ProxyPickerFeatureItemState> {
        // The counter marks the last row: with three proxies it runs 0, 1, 2 and only the third
        // gets isSeparatorVisible false.
        var index = 0
        return proxies.map { proxy ->
            val isSelected = proxy.proxyId.equals(selectedProxyId)
            // A row is checked when its proxyId equals selectedProxyId, and its ADA label is the
            // name plus the selected or not-selected text.
            ProxyPickerFeatureItemState(
                proxy = proxy,
                isSeparatorVisible = index++ != proxies.size - 1,
                showCheckBox = isSelected,
                adaLabel = "${proxy.name} ${
                    if (isSelected) enterpriseBookingCommon.selectedADA else enterpriseBookingCommon.notSelectedADA
                }"
            )
        }
    }

    /**
     * indexOf searches the list read again from the session, so a proxy not found there (index -1)
     * is logged as a proxy choice; the event is sent either way.
     */
    fun onProxyMemberClicked(proxy: Proxy) {
        val proxies = getSortedProxies()
        proxy.let {
            // The first proxy in the sorted list is the signed-in member
            if (proxies.indexOf(it) == 0) {
                analyticsManager.recordClickEvent("appointments-ent:choose patient:choose self")
            } else {
                analyticsManager.recordClickEvent("appointments-ent:choose patient:choose proxy")
            }
            mutableViewEvents.value = SingleEvent(EnterpriseBookingCareTeamAction.GetSelectedProxy(it))
        }
    }
}
