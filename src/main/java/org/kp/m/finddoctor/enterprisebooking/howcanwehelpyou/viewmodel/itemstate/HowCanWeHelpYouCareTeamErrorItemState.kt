/*
 * Describes the error row inside the care-team accordion: the error content, refresh label and
 * whether the primary care team accordion is open.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouAccordionCareTeamItemViewType
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.ErrorData
import org.kp.mobile.core.aem.HowCanWeHelpYouPage
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * viewType comes first but has a default, so leaving it out means naming the remaining arguments.
 */
data class HowCanWeHelpYouCareTeamErrorItemState(
    override val viewType: HowCanWeHelpYouAccordionCareTeamItemViewType = HowCanWeHelpYouAccordionCareTeamItemViewType.CARE_TEAM_ERROR_VIEW_SECTION,
    val proxy: Proxy?,
    val errorData: ErrorData,
    private val howCanWeHelpYouPage: HowCanWeHelpYouPage,
    val refreshText: String,
    val careTeamCard: CareTeamCard,
    val isPrimaryCareTeamAccordionOpen: Boolean
) : ViewTypeItem
