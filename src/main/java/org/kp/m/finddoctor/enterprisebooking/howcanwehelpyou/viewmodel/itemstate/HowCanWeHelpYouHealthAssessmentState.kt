/*
 * Bundles a care team card and the How can we help you page content into one item tagged as a
 * health-assessment row.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.HowCanWeHelpYouPage
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType

/**
 * viewType defaults to SCHEDULE_HEALTH_ASSESSMENT, so callers pass only the two content objects.
 */
data class HowCanWeHelpYouHealthAssessmentState(
        val careTeamCard: CareTeamCard,
        val howCanWeHelpYouPage: HowCanWeHelpYouPage,
        override val viewType: HowCanWeHelpYouViewType = HowCanWeHelpYouViewType.SCHEDULE_HEALTH_ASSESSMENT
) : ViewTypeItem
