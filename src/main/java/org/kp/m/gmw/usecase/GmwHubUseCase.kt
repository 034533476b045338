/*
 * Declares what a hub layer relies on: kill-switch and entitlement checks for each task, a stored
 * survey flag read by getGmwSurvey and written by setGmwSurvey, the landing screen content, the
 * task list for an isPem flag, and the analytics map for a screen view.
 */
package org.kp.m.gmw.usecase

import org.kp.m.gmw.repository.remote.responsemodel.LandingScreen
import org.kp.m.gmw.usecase.models.GmwHubTaskInformation

interface GmwHubUseCase {
    fun isCareTeamKilled(): Boolean
    fun isContactInfoKilled(): Boolean
    fun isDmcKilled(): Boolean
    fun isRxTransferEntitled(): Boolean
    fun isRxTransferKilled(): Boolean
    fun isGmwAffmKilled(): Boolean
    fun isGmwSurveyNotKilled(): Boolean
    fun isScheduleAppointmentKilled(): Boolean
    fun isSelfFundedMemberBenefitSummaryKilled(): Boolean
    fun isSelfFundedMemberEntitledBenefitSummary(): Boolean
    fun getGmwSurvey(): Boolean
    /**
     * Calling this with no argument stores true.
     */
    fun setGmwSurvey(isSurvey: Boolean = true)
    fun checkUserRelationPcpForChild(): Boolean
    fun isMemberIdEntitled(): Boolean
    fun getGMWProfileAEMContent(): LandingScreen
    fun listOfGMW(isPem: Boolean): List<GmwHubTaskInformation>
    fun recordGmwHubScreenViewAnalytics(isPem: Boolean): Map<String, String>
}
