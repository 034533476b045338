/*
 * Describes a care team accordion row for another clinician with no open slots. It holds the card,
 * optional no-availability text and the accordion's open state.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.mobile.core.aem.CareTeamCard
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouAccordionCareTeamItemViewType

/**
 * The defaulted viewType sits between required fields, so a caller that omits it must name the
 * arguments after it.
 */
data class HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState(
        val careTeamCard: CareTeamCard,
        override val viewType: HowCanWeHelpYouAccordionCareTeamItemViewType =
                HowCanWeHelpYouAccordionCareTeamItemViewType.CARE_TEAM_OTHER_CLINICIAN_SLOTS_UNAVAILABLE_SECTION,
        val noAvailabilityClinicianText: String?,
        val isPrimaryCareTeamAccordionOpen: Boolean) : ViewTypeItem
