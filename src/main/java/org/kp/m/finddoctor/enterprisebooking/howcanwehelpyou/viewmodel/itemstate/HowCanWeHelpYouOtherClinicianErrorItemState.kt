/*
 * Describes the error row for another clinician in the care team accordion. It pairs the error
 * content and optional refresh text with the patient context: proxy, gender, age, Medicare status
 * and primary facility. It also records whether the primary care team accordion is open.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.ErrorData
import org.kp.mobile.core.aem.HowCanWeHelpYouPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouAccordionCareTeamItemViewType
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData

/**
 * Because the defaulted viewType comes first, a caller that omits it must name the arguments that
 * follow.
 */
data class HowCanWeHelpYouOtherClinicianErrorItemState(
        override val viewType: HowCanWeHelpYouAccordionCareTeamItemViewType =
                HowCanWeHelpYouAccordionCareTeamItemViewType.CARE_TEAM_OTHER_CLINICIAN_ERROR_VIEW_SECTION,
        val proxy: Proxy?,
        val errorData: ErrorData,
        val howCanWeHelpYouPage: HowCanWeHelpYouPage,
        val refreshText: String?,
        val careTeamCard: CareTeamCard,
        val isPrimaryCareTeamAccordionOpen: Boolean,
        val patientGender: String?,
        val patientAge: Int?,
        val medicareStatus: Boolean,
        val ptPrimaryFacility: PtPrimaryFacilityData?) : ViewTypeItem
