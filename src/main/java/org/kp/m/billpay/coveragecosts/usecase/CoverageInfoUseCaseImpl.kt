/*
 * Decides which coverage-and-cost options a user sees and whether each may open. Option lists and
 * dual-choice content are read from locally stored content, and a JsonSyntaxException in either
 * read is logged and treated as no content. Each feature code ("ELGB", "CLS", "DMC") is mapped
 * twice: once to a kill-switch name in isFeatureKilled and once to an entitlement check in
 * hasEntitlementFor. The "DMC" check walks the self proxy and the active proxy list from the
 * session, then applies relationship-level entitlement rules to each.
 */
package org.kp.m.billpay.coveragecosts.usecase

import com.google.gson.JsonSyntaxException
import org.kp.m.billpay.BillPayModule
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.mobile.core.aem.InAppFeature
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mdk.log.KaiserDeviceLog

class CoverageInfoUseCaseImpl(
    private val contentPreferenceLocal: LocalAemContentPreferenceRepo,
    private val sessionManager: SessionManager,
    private val entitlementsManager: EntitlementRepository,
    private val killSwitch: KillSwitch,
    private val billPayModule: BillPayModule,
    private val deviceLog: KaiserDeviceLog
) : CoverageInfoProvider {

    /**
     * Returns null when the stored list is empty, when no center has id "CnC", or when reading the
     * content throws JsonSyntaxException (which is logged).
     */
    override fun getCoverageInfoOptions(): List<InAppFeature>? = try {
        contentPreferenceLocal.getContentFromSharedPreferences()
            .appCenterList
            ?.takeIf { it.isNotEmpty() }
            ?.find { appCenter -> appCenter.centerId == CNC_CENTER }
            ?.featuresInCenter
    } catch (exception: JsonSyntaxException) {
        deviceLog.e(TAG, "Error in parsing AEM response: ${exception.message}")
        null
    }

    /**
     * Reads the coverage-cost center of the stored dual-choice content, or null when parsing
     * fails.
     */
    private fun getCoverageCostCenter2(): DualChoiceMessageModel? = try {
        contentPreferenceLocal.getContentFromSharedPreferences().dualChoiceContent.coverageCostCenter
    } catch (exception: JsonSyntaxException) {
        deviceLog.e(TAG, "Error in parsing AEM response: ${exception.message}")
        null
    }

    /**
     * Both entitlements must be present for the relationship; used only for the signed-in user's
     * own id.
     */
    private fun hasMembershipCardEntitlements(relationshipId: String?) =
        entitlementsManager.hasEntitlement(relationshipId, Entitlement.KP_FINANCIAL_PLAN_VIEW_MEMBERSHIP_CARD) &&
                entitlementsManager.hasEntitlement(relationshipId, Entitlement.HCO_FEATURES)

    override fun isDualChoiceFeatureEnabled(): Boolean = billPayModule.isDualChoiceFeatureEnabled()
    /**
     * The feature flag is checked first, so stored content is never read while the flag is off.
     */
    override fun getDualChoiceContent(): DualChoiceMessageModel? =
        if (isDualChoiceFeatureEnabled()) getCoverageCostCenter2() else null

    /**
     * Inverts the kill-switch result, so an unknown or null code yields !false, which is true:
     * anything not mapped counts as killed.
     */
    override fun isFeatureKilled(featureCode: String?) = !when (featureCode) {
        ELIGIBILITY_BENEFITS -> killSwitch.getFeatureEnabled(FEATURE_NAME_EAB)
        DMC -> killSwitch.getFeatureEnabled(FEATURE_NAME_DMC)
        CLAIM_SUMMARY -> killSwitch.getFeatureEnabled(FEATURE_NAME_CLAIMS)
        else -> false
    }.exhaustive

    /**
     * Unknown codes return false, so they are never entitled.
     */
    override fun hasEntitlementFor(featureCode: String) = when (featureCode) {
        ELIGIBILITY_BENEFITS -> hasEligibilityBenefits()
        CLAIM_SUMMARY -> hasClaimSummary()
        DMC -> isDmcEligible()
        else -> false
    }.exhaustive

    fun hasEligibilityBenefits() = hasSelfEntitlement(Entitlement.CNC_ELIGIBILITY_BENEFITS)

    fun hasClaimSummary() = hasSelfEntitlement(Entitlement.CNC_CLAIM_SUMMARY)

    private fun hasSelfEntitlement(entitlement: Entitlement) = entitlementsManager.hasEntitlementForSelf(entitlement)

    /**
     * The user qualifies through their own relationship or any eligible active proxy, but a failed
     * self-entitlement request blocks the result in every case.
     */
    fun isDmcEligible(): Boolean {
        val selfProxy = sessionManager.userSession.selfProxy

        val isSelfEligible =
            isRelationshipEligible(selfProxy.relationshipId)
        val hasEligibleProxy = hasEligibleActiveProxy()
        return (isSelfEligible || hasEligibleProxy) && !sessionManager.getIsEntitlementForSelfRequestFailed()
    }

    /**
     * Stops at the first proxy that passes isActiveEligibleProxy.
     */
    fun hasEligibleActiveProxy(): Boolean {
        val activeProxyList = sessionManager.userSession.activeProxyList
        return activeProxyList.firstOrNull { proxy -> isActiveEligibleProxy(proxy) } != null

    }

    /**
     * Skips the self entry, entries with an empty relationship id, and any status other than
     * "ACTIVE" in any letter case, such as "active", before checking entitlements.
     */
    fun isActiveEligibleProxy(proxyAccess: Proxy): Boolean =
        !proxyAccess.isSelf && proxyAccess.relationshipId.isNotEmpty() && proxyAccess.status.equals(
            "ACTIVE",
            true
        ) && isRelationshipEligible(proxyAccess.relationshipId)

    fun isRelationshipEligible(relationshipId: String?): Boolean {
        // A missing relationship id falls back to the signed-in user's own id
        val validRelationshipId = if (relationshipId.isNullOrBlank()) sessionManager.guId else relationshipId
        // The id comparison ignores case, so "ABC" and "abc" both take the self branch.
        return if (validRelationshipId.equals(sessionManager.guId, true)) {
            hasMembershipCardEntitlements(validRelationshipId)
        } else {
            isMembershipCardEligible(validRelationshipId)
        }
    }

    /**
     * The HCO_FEATURES check is computed once and reused both inside the relationship test and in
     * the final conjunction.
     */
    fun isMembershipCardEligible(relationshipId: String?): Boolean {
        val isMembershipCardEligible = entitlementsManager.hasEntitlement(relationshipId, Entitlement.HCO_FEATURES)
        // findLast picks the last matching relationship when ids repeat; a null list or no match
        // falls through to false.
        return entitlementsManager.getEntitlements()?.findLast { relationship ->
            relationship.relId.equals(relationshipId, true)
        }?.let { rel ->
            val entitlement = Entitlement.KP_FINANCIAL_PLAN_VIEW_MEMBERSHIP_CARD
            // The right side fails only for an HCO feature when HCO_FEATURES is missing; since the
            // final && needs that same flag anyway, it can never change the result.
            rel.isAuthorized(entitlement) && !(entitlement.isHcoFeature && !isMembershipCardEligible)
        } ?: false && isMembershipCardEligible
    }

    companion object {
        private const val TAG = "BillPay:CoverageInfoUseCaseImpl"
        private const val CNC_CENTER = "CnC"
        private const val ELIGIBILITY_BENEFITS = "ELGB"
        private const val CLAIM_SUMMARY = "CLS"
        private const val DMC = "DMC"
        private const val FEATURE_NAME_EAB = "CC_EAB"
        private const val FEATURE_NAME_DMC = "DMC"
        private const val FEATURE_NAME_CLAIMS = "CC_CLS"
    }
}
