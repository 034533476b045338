package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.mobile.core.aem.CareTeamCard
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType

/**
 * Item state that represents unpanelled member, which contains the information about each care team members
 * [careTeamCard] care team card model for the unpanelled member
 * [viewType] type of the view
 * [adaTextForCurrentAppointment] unpanelled member description
 * [proxy] represents a @param Proxy object
 * [isHealthAssessmentEnabled] represents whether health assessment is enabled
 * [patientGender] represents a @param String? type
 * [patientAge] represents a @param Int? type
 * [region] represents the region
 */
data class HowCanWeHelpYouUnPaneledItemState(
    val careTeamCard: CareTeamCard,
    override val viewType: HowCanWeHelpYouViewType = HowCanWeHelpYouViewType.UNPANELED_MEMBER,
    val adaTextForCurrentAppointment: String,
    val proxy: Proxy?,
    val isHealthAssessmentEnabled: Boolean,
    val patientGender: String?,
    val patientAge: Int?,
    val medicareStatus: Boolean?,
    val region: String?
) : ViewTypeItem
