/*
 * Holds the care-team card and proxy picker content, along with the chosen proxy and a flag for
 * whether the choose-member control shows. Its view type defaults to the care-team proxy header.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.ProxyPicker
import org.kp.m.core.view.itemstate.ViewTypeItem

data class HowCanWeHelpYouChooseProxyItemState(
    val careTeamCard: CareTeamCard,
    val proxyPicker: ProxyPicker,
    val proxy: Proxy?,
    val chooseMemberVisible: Boolean,
    override val viewType: HowCanWeHelpYouViewType = HowCanWeHelpYouViewType.CARE_TEAM_PROXY_HEADER
) : ViewTypeItem
