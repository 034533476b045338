/*
 * Declares one boolean query per dashboard feature check, and the interface fixes no shared state
 * or call order. Most checks take no argument, so their answer rests on the implementing class's
 * own state. The checks that take a relId, a proxyUserId, a feature key with region, or a list of
 * entitlement codes answer for that input. Enabled, Entitled and Killed variants of one feature
 * are separate methods, so a caller needing several conditions must call and combine them itself.
 */
package org.kp.m.dashboard.repository.local;

import java.util.List;

public interface EntitlementChecker {
    boolean checkGetCareFeatureIsEnabled();

    boolean checkGetCareIsEntitlement();

    boolean checkKillSwitchForCareCompanion();

    boolean checkKillSwitchForHospitalStay();

    boolean checkKillSwitchForPVI();

    boolean isAccountLinkingEnabled();

    boolean isApptCentreKilled();

    /**
     * Takes a relId, so the answer can differ per relId passed, unlike the argument-free checks
     * around it.
     */
    boolean isChatWithDocEnabledForTeen(String relId);

    boolean isCheckInGeolocationEnabled();

    boolean isCheckInImHereEnabled();

    boolean isDMCEntitled();

    boolean isDMCFeatureEnabled();

    boolean isEVisit10Enabled();

    boolean isEVisit10Entitled();

    boolean isEVisit30Enabled();

    boolean isEVisit30IsEntitled();

    /**
     * Keyed by proxyUserId rather than the relId used by the other per-person checks, so callers
     * must pass that id.
     */
    boolean isEntitleForPreventiveCareGapAppointment(String proxyUserId);

    boolean isEntitledForAppEntryWayFinding();

    boolean isEntitledForCareCompanion(String relId);

    boolean isEntitledForCovidMyChart(String relId);

    boolean isEntitledForEVisits();

    boolean isEntitledForHCR(String relId);

    boolean isEntitledForLocationServices();

    boolean isEntitledForOnPremWayfinding();

    boolean isEntitledForPVI();

    boolean isEntitledForProxyMMRQuestionnaires(String relId);

    boolean isEntitledForProxyPAP(String relId);

    boolean isEntitledForVideoVisitNow();

    boolean isEntitledForWaitTime();

    boolean isEntitledToAppFeedbackSurvey();

    /**
     * The interface fixes no rule for combining several codes or for an empty list, so do not
     * assume any-of or all-of semantics.
     */
    boolean isEntitledToCardActions(List<Integer> entitlementCodes);

    boolean isEntitledToCareGapsDashboardBFF();

    boolean isEntitledToCovidCareCentre();

    boolean isEntitledToMMRQuestionnaires();

    boolean isEntitledToMakeAnAppointment();

    boolean isEntitledToOptimizedVisit();

    boolean isEntitledtoKPWA();

    boolean isFakeOnPremIsEnabled();

    /**
     * Depends on both the feature key and the logged-in user's region string, so one key can
     * answer differently per region.
     */
    boolean isFeatureDeprecated(String featureKey, String loggedInUserRegion);

    boolean isGMW2Entitled();

    boolean isGMW2Killed();

    boolean isHCOEntitledForProxy(String relId);

    boolean isHCOFeatureEnabled();

    boolean isHCREnabled();

    boolean isImmunizationFeatureAvailable();

    boolean isKilledForPreventiveAppointment();

    boolean isKilledForProxyMMRQuestionnaires();

    boolean isMammogramEnable();

    boolean isMemberEntitledToMyCareTeam();

    boolean isMemberServiceEnabled();

    boolean isMemberTransitionEntitled();

    boolean isMemberTransitionKilled();

    boolean isMultipleAppointmentKilled();

    boolean isMyCareTeamKilled();

    boolean isOnPremCareGapsEntitled();

    boolean isOnPremCareGapsFeatureEnabled();

    boolean isPAPEnabled();

    boolean isPharmacyEntitlementEnabled();

    boolean isPharmacyKillSwitchDisabled();

    boolean isPreventiveCareAvailable();

    boolean isPreventiveCareSectionEntitled();

    boolean isProxyOrSelfEntitledForHospitalStay(String relId);

    boolean isRCSurgicalProcedureEnabled();

    boolean isRCSurgicalProcedureEntitled();

    boolean isScheduleAppointmentEnabled();

    boolean isScheduleAppointmentKilled();

    boolean isSmartCareAssessmentEntitled();

    boolean isTestResultFeatureAvailable();

    boolean isUserEntitledForImmunization(String relId);

    boolean isUserEntitledForMyChartAppointmentBooking(String relId);

    boolean isUserEntitledForMyChartHCR(String relId);

    boolean isUserEntitledForTestResult(String relId);

    boolean isWayFindingEnabled();
}
