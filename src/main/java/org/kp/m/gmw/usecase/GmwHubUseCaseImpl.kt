/*
 * Builds the guided welcome hub for the signed-in member. It decides which tasks the hub shows,
 * labels each one as done or pending, and fills the analytics map for the hub screen view. Whether
 * a task is shown depends on the user's region, proxy relations, entitlements and a status held by
 * the local content source. Completion is asked of the task use case, which reads locally stored
 * task statuses. listOfGMW and recordGmwHubScreenViewAnalytics work out the same visibility
 * conditions separately, so a change to one should be mirrored in the other.
 */
package org.kp.m.gmw.usecase

import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.proxy.ProxyRelation
import org.kp.m.gmw.GmwHubItemInfoModel
import org.kp.m.gmw.R
import org.kp.m.gmw.repository.local.GmwLocalDataSource
import org.kp.m.gmw.repository.remote.responsemodel.LandingScreen
import org.kp.m.gmw.usecase.models.GmwHubTaskInformation
import org.kp.m.gmw.viewmodel.itemstate.GMWTask
import org.kp.m.gmw.viewmodel.itemstate.GmwHubItemData

class GmwHubUseCaseImpl(
    val gmwAemLocalRepoImpl: GmwLocalDataSource,
    val killSwitch: KillSwitch,
    val kpSessionManager: SessionManager,
    val entitlementsManager: EntitlementRepository,
    val gmwTaskUseCaseImpl: GmwTaskUseCase2,
    val settingManager: AppSettingsStore,
) : GmwHubUseCase {

    /**
     * Picks one of the item's two presentations by asking the task use case whether the task is
     * completed locally. A completed task gets the complete title, the solid checkmark icon and
     * the complete access value. A pending one gets the incomplete title, the item's own icon and
     * the incomplete access value.
     */
    fun toHubItemInfo(itemData: GmwHubItemData): GmwHubTaskInformation {
        return if (gmwTaskUseCaseImpl.isTaskCompleted(itemData.gmwTask))
            GmwHubTaskInformation(
                itemData.completeTitle,
                itemData.gmwTask,
                true,
                R.drawable.checkmark_circle_solid,
                itemData.completeAccess
            )
        else
            GmwHubTaskInformation(
                itemData.inCompleteTitle,
                itemData.gmwTask,
                false,
                itemData.itemIcon,
                itemData.inCompleteAccess
            )
    }

    fun toYesNo(isYes: Boolean): String = if (isYes) "yes" else "no"
    /**
     * Returns true at the first active proxy whose relation counts as TEEN or CHILD under
     * ProxyRelation.isRelated. An empty proxy list, or one holding only other relations, gives
     * false.
     */
    override fun checkUserRelationPcpForChild(): Boolean {
        val activeProxyList: List<Proxy> = kpSessionManager.userSession.activeProxyList
        if (activeProxyList.isNotEmpty()) {
            for (proxy in kpSessionManager.userSession.activeProxyList) {
                if (ProxyRelation.TEEN.isRelated(proxy.relation))
                    return true
                if (ProxyRelation.CHILD.isRelated(proxy.relation))
                    return true
            }
        }
        return false
    }

    /**
     * Every hub item takes its text from this landing screen, which comes from the locally stored
     * content response; listOfGMW calls it once per item added.
     */
    override fun getGMWProfileAEMContent(): LandingScreen =
        gmwAemLocalRepoImpl.getGMWLocalAEMResponse().guidedMemberWelcomeV2.landingScreen

    override fun getGmwSurvey(): Boolean = settingManager.gmwSurveyFlag

    /**
     * Each kill check is the negation of the named feature flag, so a disabled feature reads as
     * killed.
     */
    override fun isCareTeamKilled(): Boolean = !killSwitch.getFeatureEnabled("CARE_TEAM")

    override fun isContactInfoKilled(): Boolean = !killSwitch.getFeatureEnabled("PNPref")

    override fun isDmcKilled(): Boolean = !killSwitch.getFeatureEnabled("DMC")

    override fun isGmwAffmKilled(): Boolean = !killSwitch.getFeatureEnabled("AFFM")

    override fun isGmwSurveyNotKilled(): Boolean = killSwitch.getFeatureEnabled("GMW_SURVEY")

    override fun isMemberIdEntitled(): Boolean =
        entitlementsManager.hasEntitlement(
            kpSessionManager.guId,
            Entitlement.KP_FINANCIAL_PLAN_VIEW_MEMBERSHIP_CARD
        )

    /**
     * Comes from a status held by the local content source, not from the entitlement repository
     * used by the other entitlement checks.
     */
    override fun isRxTransferEntitled(): Boolean = gmwAemLocalRepoImpl.gmwRxTransferEntitlementStatus

    override fun isRxTransferKilled(): Boolean = !killSwitch.getFeatureEnabled("RX")

    /**
     * True only when HCO, APP_SAPP and APPCTR all report enabled; evaluation stops at the first
     * one that does not.
     */
    override fun isScheduleAppointmentKilled(): Boolean =
        killSwitch.getFeatureEnabled("HCO") &&
                killSwitch.getFeatureEnabled("APP_SAPP") &&
                killSwitch.getFeatureEnabled("APPCTR")

    override fun isSelfFundedMemberBenefitSummaryKilled(): Boolean =
        !killSwitch.getFeatureEnabled("CC_EAB")

    /**
     * Both entitlements must hold for the user's own account; if either is missing, the benefit
     * summary task and its analytics key are left out.
     */
    override fun isSelfFundedMemberEntitledBenefitSummary(): Boolean =
        entitlementsManager.hasEntitlementForSelf(Entitlement.CNC_ELIGIBILITY_BENEFITS) &&
                entitlementsManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES)

    /**
     * A PEM user gets only the contact-info task. Anyone else gets, in this order, contact info,
     * member ID, benefit summary, PCP, transfer Rx, schedule appointment, notification
     * preferences, AFFM and PCP child, with unmet conditional items dropped. Example: a COL member
     * with none of the three entitlements gets contact info, PCP, schedule appointment (COL is not
     * MRN), notification preferences and AFFM, which is five items. There is no PCP child item
     * because COL fails the non-COL test.
     */
    override fun listOfGMW(isPem: Boolean): List<GmwHubTaskInformation> {
        val isMRNMember = kpSessionManager.user.region == "MRN"
        val isNonCOLMember = kpSessionManager.user.region != "COL"
        // Short-circuits, so proxies are only scanned for non-COL members.
        val isPCPRelationForChild = isNonCOLMember && checkUserRelationPcpForChild()
        val isEntitled = isSelfFundedMemberEntitledBenefitSummary()
        val isMemberEntitled = isMemberIdEntitled()
        val isTransferRxEntitled = isRxTransferEntitled()
        val listOfGMW: List<GmwHubTaskInformation>
        if (isPem) {
            listOfGMW = listOf(
                toHubItemInfo(GmwHubItemInfoModel.CONTACT_INFO.getGmwHubItemData(getGMWProfileAEMContent()))
            )
        } else {
            listOfGMW = mutableListOf<GmwHubTaskInformation>().apply {
                add(toHubItemInfo(GmwHubItemInfoModel.CONTACT_INFO.getGmwHubItemData(getGMWProfileAEMContent())))
                if (isMemberEntitled)
                    add(toHubItemInfo(GmwHubItemInfoModel.MEMBER_ID.getGmwHubItemData(getGMWProfileAEMContent())))
                if (isEntitled) //Based on user profile entitlement - CNC_ELIGIBILITY_BENEFITS and HCO_FEATURES
                    add(toHubItemInfo(GmwHubItemInfoModel.BENEFIT_SUMMARY.getGmwHubItemData(getGMWProfileAEMContent())))
                add(toHubItemInfo(GmwHubItemInfoModel.PCP.getGmwHubItemData(getGMWProfileAEMContent())))
                if (isTransferRxEntitled)
                    add(toHubItemInfo(GmwHubItemInfoModel.TRANSFER_RX.getGmwHubItemData(getGMWProfileAEMContent())))
                if (!isMRNMember)
                    add(toHubItemInfo(GmwHubItemInfoModel.SCHEDULE_APPOINTMENT.getGmwHubItemData(getGMWProfileAEMContent())))
                add(toHubItemInfo(GmwHubItemInfoModel.NOTIFICATION_PREFERENCES.getGmwHubItemData(getGMWProfileAEMContent())))
                add(toHubItemInfo(GmwHubItemInfoModel.AFFM.getGmwHubItemData(getGMWProfileAEMContent())))
                if (isNonCOLMember && isPCPRelationForChild) //COL Members don't get the PCP Child task
                    add(toHubItemInfo(GmwHubItemInfoModel.PCP_CHILD.getGmwHubItemData(getGMWProfileAEMContent())))
            }
        }
        return listOfGMW
    }

    /**
     * Builds and returns the map; nothing is sent from here. Every task value is "yes" or "no"
     * from the local completion status. A PEM user gets only contactInfo_c, the page category
     * "gmw:pem" and the product when present. Everyone else gets "gmw" plus the per-task keys,
     * each written under the same condition that adds that task in listOfGMW.
     */
    override fun recordGmwHubScreenViewAnalytics(isPem: Boolean): Map<String, String> {
        val isMRNMember = kpSessionManager.user.region == "MRN"
        val analyticMap = mutableMapOf<String, String>()

        // Retrieve necessary information from session manager and entitlements manager
        val isEntitled = isSelfFundedMemberEntitledBenefitSummary()
        val isMemberEntitled = isMemberIdEntitled()
        val isTransferRxEntitled = isRxTransferEntitled()
        val isNonCOLMember = kpSessionManager.user.region != "COL"
        val isPCPRelationForChild = isNonCOLMember && checkUserRelationPcpForChild()

        // Record analytics for contact information
        analyticMap["contactInfo_c"] =
            toYesNo(gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_PROFILE_INFORMATION))

        // Record user product if available
        if (kpSessionManager.userAccount.productType.isNotKpBlank()) {
            // The product key is left out entirely when isNotKpBlank rejects the account's product
            // type.
            analyticMap["product"] = kpSessionManager.userAccount.productType
        }
        if (isPem) {
            analyticMap["page_category_primaryCategory"] = "gmw:pem"
        } else {
            analyticMap["page_category_primaryCategory"] = "gmw"
            // Record analytics for member ID
            if (isMemberEntitled)
                analyticMap["memberId_c"] =
                    toYesNo(gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_MEMBER_INFORMATION))

            // Record analytics for benefit summary
            if (isEntitled) //Based on user profile entitlement - CNC_ELIGIBILITY_BENEFITS and HCO_FEATURES
                analyticMap["benefitSummary_c"] =
                    toYesNo(gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_BENEFIT_SUMMARY))

            // Record analytics for PCP information
            analyticMap["pcp_c"] =
                toYesNo(gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_PCP_INFORMATION))

            // Record analytics for transfer Rx information
            if (isTransferRxEntitled)
                analyticMap["transferRx_c"] =
                    toYesNo(gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_RX_TRANSFER))

            // Record analytics for schedule appointments if not MRN member
            if (!isMRNMember)
                analyticMap["scheduleAppt_c"] =
                    toYesNo(gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_SCHEDULE_APPOINTMENT))

            // Record analytics for notification preferences
            analyticMap["notificationPref_c"] =
                toYesNo(gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_NOTIFICATION_PREFERENCES))

            // Record analytics for PCP child entitled members
            if (isNonCOLMember && isPCPRelationForChild) {
                // Uses the same non-COL plus teen-or-child-proxy rule as the PCP child hub item.
                analyticMap["pcpChild_c"] =
                    toYesNo(gmwTaskUseCaseImpl.isTaskCompleted(GMWTask.TASK_PCP_CHILD))
            }
        }

        return analyticMap
    }

    /**
     * Stores the flag in app settings, where getGmwSurvey reads it back.
     */
    override fun setGmwSurvey(isSurveyEnabled: Boolean) {
        settingManager.gmwSurveyFlag = isSurveyEnabled
    }
}
