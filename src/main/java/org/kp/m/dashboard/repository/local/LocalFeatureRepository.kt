/*
 * Answers feature-availability questions for the dashboard by combining three sources: remote
 * kill-switch flags from killSwitch, per-user entitlements from entitlementsManager, and session
 * data such as the user's id, proxy list and region. A few answers also come from commonsConfig or
 * appointmentsModule. Most public methods are either a switch check (is the feature turned on) or
 * an entitlement check (is this user or proxy allowed), and some combine both. The class keeps no
 * state of its own, so each call reads the current session and entitlement data. Methods whose
 * names end in Killed return the negation of the matching switch.
 */
package org.kp.m.dashboard.repository.local

import org.kp.m.appts.AppointmentsModule
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.domain.entitlements.EntitlementLookup
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.entitlements.RelationshipEntitlements
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region

/**
 * Implements EntitlementChecker only by delegation; no results are cached, so repeated calls can
 * differ if the session or the entitlements change between them.
 */
class LocalFeatureRepository(
    private val killSwitch: KillSwitch,
    private val entitlementsManager: EntitlementRepository,
    private val appointmentsModule: AppointmentsModule,
    private val commonsConfig: UserFeatureConfig,
    private val kpSessionManager: SessionManager
) : EntitlementChecker {

    /**
     * Returns true on the first proxy that passes every filter, so the order of activeProxyList
     * only affects how much work is done, not the result.
     */
    private fun hasEntitledActiveProxy(): Boolean {
        for (proxy in kpSessionManager.userSession.activeProxyList) {
            // Skips the user's own entry, entries with no relationship id, and any status other
            // than ACTIVE (case ignored, so "active" also passes). This keeps a self entry from
            // being counted twice as a proxy.
            if (!proxy.isSelf && proxy.relationshipId.isNotEmpty() && proxy.status.equals("ACTIVE", ignoreCase = true)) {
                // The id passed here is never empty. If it still equals the session guId,
                // isEntitledForUser takes the self path instead of the proxy path.
                if (isEntitledForUser(proxy.relationshipId))
                    return true
            }
        }
        return false
    }

    // An empty relationship id stands for the logged-in user
    private fun isEntitledForUser(relId: String): Boolean {
        // Both the empty check and the self comparison ignore case, so an id that differs from
        // guId only in letter case is still treated as self.
        val id = if (relId.equals("", true)) kpSessionManager.guId else relId
        return if (id.equals(kpSessionManager.guId, true)) // Self Case
            hasSelfEntitlements(id)
        else
            hasEntitlementForProxy(id)
    }

    /**
     * Combines two sources. HCO comes from hasEntitlement, while the membership-card permission
     * comes from the matching RelationshipEntitlements record in the entitlements list.
     */
    private fun hasEntitlementForProxy(relId: String): Boolean = entitlementsManager.run {
        val hco = hasEntitlement(relId, Entitlement.HCO_FEATURES)
        val entitlementToCheck = Entitlement.KP_FINANCIAL_PLAN_VIEW_MEMBERSHIP_CARD
        var relationshipEntitlements: RelationshipEntitlements? = null

        // Scans the whole list without stopping early, so if several records match relId (case
        // ignored), the last one wins. Null entries are skipped.
        entitlements.apply {
            for (entitlement in this) {
                if (entitlement != null && entitlement.relId.equals(relId, true)) {
                    relationshipEntitlements = entitlement
                }
            }
        }

        // Elvis binds tighter than &&, so a missing record yields false before the other terms are
        // evaluated. Example: no record for relId gives false even if hco is true; a record that
        // authorizes the card, with hco true, gives true.
        relationshipEntitlements?.isAuthorized(entitlementToCheck) ?: false && (!entitlementToCheck.isHcoFeature || hco) && hco
    }

    override fun checkGetCareFeatureIsEnabled(): Boolean = killSwitch.getFeatureEnabled("FIC")

    override fun checkGetCareIsEntitlement(): Boolean = hasSelfEntitlement(Entitlement.KP_FIND_URGENT_CARE)

    override fun checkKillSwitchForCareCompanion(): Boolean = killSwitch.getFeatureEnabled("ECC")

    /**
     * Hospital stay requires both the bedside switch and the general HCO switch; either one off
     * disables it.
     */
    override fun checkKillSwitchForHospitalStay(): Boolean = killSwitch.getFeatureEnabled("BEDSIDE_MOBILE") &&
            killSwitch.getFeatureEnabled("HCO")

    override fun checkKillSwitchForPVI(): Boolean = killSwitch.run {
        getFeatureEnabled("PVIS") && getFeatureEnabled("HCO")
    }

    /**
     * Self entitlement means holding both the membership-card and HCO entitlements for the given
     * id. This is checked through hasEntitlement with an explicit id, not through
     * hasEntitlementForSelf.
     */
    private fun hasSelfEntitlements(relId: String): Boolean {
        return entitlementsManager.hasEntitlement(relId, Entitlement.KP_FINANCIAL_PLAN_VIEW_MEMBERSHIP_CARD) &&
                entitlementsManager.hasEntitlement(relId, Entitlement.HCO_FEATURES)
    }

    private fun hasSelfEntitlement(entitlement: Entitlement) = entitlementsManager.hasEntitlementForSelf(entitlement)

    /**
     * True if any one of the three MMR groups has at least one enabled switch. Used only as the
     * last condition of isPAPEnabled.
     */
    private fun isAnyMmrFeatureEnabled() =
        isResultsFeatureEnabled() || isMmrLettersFeatureEnabled() ||
                isMmrProxyFeatureEnabled()

    private fun isResultsFeatureEnabled() = killSwitch.getFeatureEnabled("TRES") ||
            killSwitch.getFeatureEnabled("REM") ||
            killSwitch.getFeatureEnabled("ALL") ||
            killSwitch.getFeatureEnabled("IMM")

    /**
     * The MMR_SHREC switch counts only while the share-my-record config flag is on; with the flag
     * off, that switch is ignored whatever its value.
     */
    private fun isMmrProxyFeatureEnabled() =
        killSwitch.getFeatureEnabled("MMR_UCT") ||
                killSwitch.getFeatureEnabled("PAP") ||
                (commonsConfig.isShareMyRecordFeatureFlagEnabled && killSwitch.getFeatureEnabled("MMR_SHREC"))

    private fun isMmrLettersFeatureEnabled() =
        killSwitch.getFeatureEnabled("MMR_LETTERS") ||
                killSwitch.getFeatureEnabled("HCON") ||
                killSwitch.getFeatureEnabled("PVIS") ||
                killSwitch.getFeatureEnabled("EQUE")

    override fun isAccountLinkingEnabled() = killSwitch.getFeatureEnabled("CRALINK")

    /**
     * Inverted: returns true when the APPCTR switch is off.
     */
    override fun isApptCentreKilled() = !killSwitch.getFeatureEnabled("APPCTR")

    override fun isChatWithDocEnabledForTeen(relId: String) = entitlementsManager.hasEntitlementForUser(relId, Entitlement.KP_TEEN_CHAT_WITH_A_DOC)

    /**
     * Needs the geonotification switch and the self proxy's geolocation entitlement. The self
     * proxy is dereferenced directly here, unlike in isDMCEntitled.
     */
    override fun isCheckInGeolocationEnabled() = killSwitch.getFeatureEnabled("geonotification_apptDetails") &&
            entitlementsManager.hasEntitlement(kpSessionManager.userSession.selfProxy.relationshipId, Entitlement.ECI_GEOLOCATION_DEEPLINKING)

    override fun isCheckInImHereEnabled() = killSwitch.getFeatureEnabled("geonotification_apptDetails") &&
            entitlementsManager.hasEntitlement(kpSessionManager.userSession.selfProxy.relationshipId, Entitlement.ECI_IM_HERE)

    /**
     * Returns false when there is no self proxy. Otherwise true if the user or any active proxy
     * qualifies, as long as the self-entitlement request did not fail; a failed request forces
     * false even when some entitlement is present.
     */
    override fun isDMCEntitled(): Boolean = kpSessionManager.userSession.selfProxy?.let {
        ((isEntitledForUser(it.relationshipId) || hasEntitledActiveProxy()) &&
                !kpSessionManager.isEntitlementForSelfRequestFailed)
    } ?: false

    override fun isDMCFeatureEnabled() = killSwitch.areHCOFeaturesEnabled &&
            killSwitch.getFeatureEnabled("DMC")

    override fun isEVisit10Enabled() = killSwitch.getFeatureEnabled("EVI1")

    override fun isEVisit10Entitled() = entitlementsManager.hasEntitlement(kpSessionManager.user.guid, Entitlement.E_VISIT_1_0_EPIC) &&
            entitlementsManager.hasEntitlement(kpSessionManager.user.guid, Entitlement.E_VISIT_1_0_MOBILE)

    override fun isEVisit30Enabled() = killSwitch.getFeatureEnabled("HCO") &&
            killSwitch.getFeatureEnabled("EVI3")

    override fun isEVisit30IsEntitled() = entitlementsManager.hasEntitlement(kpSessionManager.user.guid, Entitlement.E_VISIT_3_0_MOBILE)

    /**
     * Scheduling entitlements are always required. For a Colorado login the PVI entitlement is not
     * checked; for every other region it must also be present.
     */
    override fun isEntitleForPreventiveCareGapAppointment(proxyUserId: String) =
        entitlementsManager.run {
            hasEntitlementForUser(proxyUserId, Entitlement.KP_SCHEDULE_APPOINTMENT) && hasEntitlementForUser(proxyUserId, Entitlement.KP_MAKE_SCHEDULE_APPOINTMENT) &&
                    (kpSessionManager.loggedInUserRegion == Region.COLORADO || hasEntitlementForUser(proxyUserId, Entitlement.PVI))
        }

    override fun isEntitledForAppEntryWayFinding(): Boolean = hasSelfEntitlement(Entitlement.HCO_FEATURES) &&
            hasSelfEntitlement(Entitlement.WAY_FINDING_APP_ENTRY)

    override fun isEntitledForCareCompanion(relId: String) = entitlementsManager.hasEntitlementForUser(relId, Entitlement.EPIC_CARE_COMPANION)

    override fun isEntitledForCovidMyChart(relId: String) = entitlementsManager.hasEntitlement(relId, Entitlement.MYCHART_COVID_VACCINE_APPOINTMENT)

    /**
     * True when self lacks HCO_FEATURES. When self has HCO, the result depends on the eVisit
     * entitlements. Example: self has HCO and E_VISIT_1_0_EPIC but not E_VISIT_1_0_MOBILE and no
     * 3.0 entitlement, so the 1.0 set is incomplete, 3.0 is absent, and the result is true.
     */
    override fun isEntitledForEVisits() = !hasSelfEntitlement(Entitlement.HCO_FEATURES) ||
            hasEVisitProxyEntitlement()

    override fun isEntitledForHCR(relId: String) = entitlementsManager.hasEntitlementForUser(relId, Entitlement.KP_HEALTH_CARE_REMINDERS)

    override fun isEntitledForLocationServices() = hasSelfEntitlement(Entitlement.APPLICATION_FEATURES_LOCATIONSERVICES)

    override fun isEntitledForOnPremWayfinding(): Boolean = hasSelfEntitlement(Entitlement.HCO_FEATURES) &&
            hasSelfEntitlement(Entitlement.WAY_FINDING_ON_PREM)

    override fun isEntitledForPVI(): Boolean = hasSelfEntitlement(Entitlement.HCO_FEATURES) &&
            hasSelfEntitlement(Entitlement.PVI) && hasSelfEntitlement(Entitlement.KP_ENCOUNTER_PAST_VISIT_LIST)

    override fun isEntitledForProxyMMRQuestionnaires(relId: String) = entitlementsManager.hasEntitlementForUser(relId, Entitlement.HCO_FEATURES) &&
            entitlementsManager.hasEntitlementForUser(relId, Entitlement.KP_QUESTIONNAIRES)

    override fun isEntitledForProxyPAP(relId: String) = entitlementsManager.hasEntitlementForUser(relId, Entitlement.KP_PERSONAL_ACTION_PLAN)

    override fun isEntitledForVideoVisitNow(): Boolean = appointmentsModule.isVideoVisitNowEntitled()

    override fun isEntitledForWaitTime(): Boolean = hasSelfEntitlement(Entitlement.WAIT_TIME_GMD)

    override fun isEntitledToAppFeedbackSurvey(): Boolean = hasSelfEntitlement(Entitlement.APP_FEEDBACK_SURVEY)

    /**
     * Passes the List<Int> to a List<Number> parameter, which Kotlin's covariant read-only List
     * allows.
     */
    override fun isEntitledToCardActions(entitlementCodes: List<Int>): Boolean = hasAllEntitlementCodes(entitlementCodes)

    override fun isEntitledToCareGapsDashboardBFF(): Boolean = hasSelfEntitlement(Entitlement.CARE_GAPS_DASHBOARD_BFF)

    override fun isEntitledToCovidCareCentre(): Boolean = hasSelfEntitlement(Entitlement.COVID_CARE_CENTRE)

    override fun isEntitledToMMRQuestionnaires(): Boolean = hasSelfEntitlement(Entitlement.KP_QUESTIONNAIRES)

    override fun isEntitledToMakeAnAppointment() = entitlementsManager.hasEntitlement(kpSessionManager.guId, Entitlement.KP_SCHEDULE_APPOINTMENT)

    override fun isEntitledToOptimizedVisit() = hasSelfEntitlement(Entitlement.KP_OPTIMIZED_VISIT)

    override fun isEntitledtoKPWA(): Boolean = entitlementsManager.hasEntitlement(kpSessionManager.guId, Entitlement.APPLICATION_FEATURES_MOBILE_KPWA_AOC)

    override fun isFakeOnPremIsEnabled(): Boolean = killSwitch.getFeatureEnabled("HCO") &&
            killSwitch.getFeatureEnabled("CARE_GAPS_ON_PREM") && hasSelfEntitlement(Entitlement.HCO_FEATURES) &&
            hasSelfEntitlement(Entitlement.ON_PREM_CARE_GAPS)

    /**
     * Delegates directly; the region string is passed through unchanged.
     */
    override fun isFeatureDeprecated(featureKey: String, loggedInUserRegion: String): Boolean = killSwitch.isFeatureDeprecated(featureKey, loggedInUserRegion)

    override fun isGMW2Entitled(): Boolean = hasSelfEntitlement(Entitlement.HCO_FEATURES) &&
            hasSelfEntitlement(Entitlement.KP_GMW2)

    override fun isGMW2Killed(): Boolean = !killSwitch.getFeatureEnabled("GMW")

    override fun isHCOEntitledForProxy(relId: String) = entitlementsManager.hasEntitlement(relId, Entitlement.HCO_FEATURES)

    override fun isHCOFeatureEnabled(): Boolean = killSwitch.areHCOFeaturesEnabled

    override fun isHCREnabled(): Boolean = killSwitch.getFeatureEnabled("MMR") && killSwitch.getFeatureEnabled("REM")

    override fun isImmunizationFeatureAvailable(): Boolean = KillSwitch.run {
        getFeatureEnabled("HCO") && getFeatureEnabled("MMR") && getFeatureEnabled("IMM")
    }

    /**
     * Returns true only when HCO features and the APPCTR, APP_CAPP and APP_SAPP switches are all
     * enabled; any one disabled gives false.
     */
    override fun isKilledForPreventiveAppointment(): Boolean = killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("APPCTR") &&
            killSwitch.getFeatureEnabled("APP_CAPP") && killSwitch.getFeatureEnabled("APP_SAPP")

    override fun isKilledForProxyMMRQuestionnaires() = killSwitch.areHCOFeaturesEnabled && killSwitch.getFeatureEnabled("MMR") &&
            killSwitch.getFeatureEnabled("EQUE")

    /**
     * Needs the three appointment switches. For a Colorado login the PVIS switch is skipped; for
     * other regions it must also be on.
     */
    override fun isMammogramEnable() = killSwitch.getFeatureEnabled("APPCTR") &&
            killSwitch.getFeatureEnabled("APP_CAPP") && killSwitch.getFeatureEnabled("APP_SAPP") &&
            (kpSessionManager.loggedInUserRegion == Region.COLORADO || killSwitch.getFeatureEnabled("PVIS"))

    override fun isMemberEntitledToMyCareTeam(): Boolean = entitlementsManager.hasEntitlementForSelf(Entitlement.MY_CARE_TEAM)

    override fun isMemberServiceEnabled(): Boolean = hasSelfEntitlement(Entitlement.KP_MEMBER_SERVICE_CHAT)

    override fun isMemberTransitionEntitled() = entitlementsManager.hasEntitlement(kpSessionManager.guId, Entitlement.CNC_TRANSITIONING_MEMBER)

    override fun isMemberTransitionKilled() = !killSwitch.getFeatureEnabled("MMC_MT")

    override fun isMultipleAppointmentKilled() = !killSwitch.getFeatureEnabled("MULT_APPT")

    override fun isMyCareTeamKilled() = !killSwitch.getFeatureEnabled("CARE_TEAM")

    override fun isOnPremCareGapsEntitled(): Boolean = hasSelfEntitlement(Entitlement.HCO_FEATURES) &&
            hasSelfEntitlement(Entitlement.APPLICATION_FEATURES_LOCATIONSERVICES) && hasSelfEntitlement(Entitlement.ON_PREM_CARE_GAPS)

    override fun isOnPremCareGapsFeatureEnabled(): Boolean = killSwitch.getFeatureEnabled("HCO") &&
            killSwitch.getFeatureEnabled("CARE_GAPS_ON_PREM")

    /**
     * If PAP is on, isMmrProxyFeatureEnabled is already true, so the last term holds. In effect
     * the result is true exactly when both the PAP and MMR switches are on.
     */
    override fun isPAPEnabled(): Boolean = killSwitch.getFeatureEnabled("PAP") &&
            killSwitch.getFeatureEnabled("MMR") && isAnyMmrFeatureEnabled()

    override fun isPharmacyEntitlementEnabled(): Boolean = hasSelfEntitlement(Entitlement.PHARMACY_NATIVE) &&
            hasSelfEntitlement(Entitlement.HCO_FEATURES) && hasSelfEntitlement(Entitlement.PHARMACY_MEDICATIONS) &&
            hasSelfEntitlement(Entitlement.PHARMACY_REFILLS)

    /**
     * Not inverted despite the name: returns true when the RX switch is enabled.
     */
    override fun isPharmacyKillSwitchDisabled(): Boolean = killSwitch.getFeatureEnabled("RX")

    override fun isPreventiveCareAvailable(): Boolean = killSwitch.getFeatureEnabled("HCO") &&
            hasSelfEntitlement(Entitlement.HCO_FEATURES)

    override fun isPreventiveCareSectionEntitled() = hasSelfEntitlement(Entitlement.KP_PREVENTIVE_SECTION)

    override fun isProxyOrSelfEntitledForHospitalStay(relId: String): Boolean = entitlementsManager.hasEntitlementForUser(relId, Entitlement.HOSPITAL_STAY)

    override fun isRCSurgicalProcedureEnabled() = killSwitch.run {
        getFeatureEnabled("RC_SURGICAL_PROCEDURE") && getFeatureEnabled("HCO")
    }

    override fun isRCSurgicalProcedureEntitled() = hasSelfEntitlement(Entitlement.HCO_FEATURES) &&
            hasSelfEntitlement(Entitlement.KP_RC_SURGICAL_PROCEDURE)


    override fun isScheduleAppointmentEnabled() = entitlementsManager.hasEntitlement(kpSessionManager.user.guid, Entitlement.KP_MAKE_SCHEDULE_APPOINTMENT)

    override fun isScheduleAppointmentKilled() = !killSwitch.getFeatureEnabled("APP_SAPP")

    override fun isSmartCareAssessmentEntitled(): Boolean = hasSelfEntitlement(Entitlement.SMART_CARE_ASSESSMENT) &&
            hasSelfEntitlement(Entitlement.HCO_FEATURES) && hasSelfEntitlement(Entitlement.KP_SCHEDULE_APPOINTMENT)

    override fun isTestResultFeatureAvailable(): Boolean = KillSwitch.run {
        getFeatureEnabled("HCO") && getFeatureEnabled("MMR") && getFeatureEnabled("TRES")
    }

    /**
     * Uses hasEntitlementForUser, while isUserEntitledForTestResult below uses hasEntitlement for
     * the same HCO-plus-feature pattern.
     */
    override fun isUserEntitledForImmunization(relId: String): Boolean = entitlementsManager.hasEntitlementForUser(relId, Entitlement.HCO_FEATURES) &&
            entitlementsManager.hasEntitlementForUser(relId, Entitlement.KP_IMMUNIZATIONS)

    override fun isUserEntitledForMyChartAppointmentBooking(relId: String) = entitlementsManager.hasEntitlement(relId, Entitlement.KP_MYCHART_APPOINTMENT_BOOKING)

    /**
     * Accepts a null relId and passes it straight to hasEntitlement; both the MyChart login and
     * HCR entitlements must be present.
     */
    override fun isUserEntitledForMyChartHCR(relId: String?) = entitlementsManager.hasEntitlement(relId, Entitlement.MYCHART_LOGIN_GLOBAL) && entitlementsManager.hasEntitlement(relId, Entitlement.KP_MC_MMR_HCR)

    override fun isUserEntitledForTestResult(relId: String): Boolean = entitlementsManager.hasEntitlement(relId, Entitlement.HCO_FEATURES) &&
            entitlementsManager.hasEntitlement(relId, Entitlement.KP_TEST_RESULTS)

    override fun isWayFindingEnabled(): Boolean = killSwitch.run {
        getFeatureEnabled("WYFND_FF") && getFeatureEnabled("HCO")
    }

    private fun isEVisit30SelfEntitled() = hasSelfEntitlement(Entitlement.E_VISIT_3_0_MOBILE)

    private fun isEVisit10EpicSelfEntitled() = hasSelfEntitlement(Entitlement.E_VISIT_1_0_EPIC)

    private fun isEVisit10MobileSelfEntitled() = hasSelfEntitlement(Entitlement.E_VISIT_1_0_MOBILE)

    /**
     * Proxy-style eVisit access means the self user lacks at least one eVisit 1.0 entitlement and
     * also lacks eVisit 3.0.
     */
    private fun hasEVisitProxyEntitlement() = isNotFullyEntitledToEVisit10() && !isEVisit30SelfEntitled()


    /**
     * Every code must map to a known Entitlement and be held under the session guId. An unknown
     * code or a missing entitlement returns false at once. An empty list returns true, because the
     * loop never runs.
     */
    private fun hasAllEntitlementCodes(entitlementCodes: List<Number>): Boolean {
        for (entitlementCode in entitlementCodes) {
            // Each Number is narrowed with toInt before lookup, so only the integer part of the
            // value is used.
            val entitlement = EntitlementLookup.getEntitlementByEntitlementCode(entitlementCode.toInt())
            if (!(entitlement != null && entitlementsManager.hasEntitlement(kpSessionManager.guId, entitlement))) {
                return false
            }
        }
        return true
    }

    /**
     * True unless self holds both eVisit 1.0 entitlements; missing either the mobile or the Epic
     * one is enough.
     */
    private fun isNotFullyEntitledToEVisit10() = !isEVisit10MobileSelfEntitled() ||
            !isEVisit10EpicSelfEntitled()
}
