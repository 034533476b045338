/*
 * Holds the state for a proxy header row, view type CARE_TEAM_PROXY_HEADER, which carries the card
 * and proxy picker content together with the chosen Proxy.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate

import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.ProxyPicker
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.careteam.view.EnterpriseBookingCareTeamViewType

/**
 * Nothing here derives chooseMemberVisible from the proxy, so whoever builds this row must set it.
 */
data class EnterpriseBookingChooseMemberFeatureItemState(
    val careTeamCard: CareTeamCard,
    val proxyPicker: ProxyPicker,
    val proxy: Proxy,
    val chooseMemberVisible: Boolean,
    override val viewType: EnterpriseBookingCareTeamViewType = EnterpriseBookingCareTeamViewType.CARE_TEAM_PROXY_HEADER
) : ViewTypeItem
