package org.kp.m.dashboard.repository.local;

import java.util.List;

/**
 * Boolean feature and entitlement checks. No implementation is shown here, so the meaning and the
 * true/false sense of each method come from the implementer, not from this interface. The names
 * mix both senses: some ask whether something is enabled or entitled, while others ask whether it
 * is killed or deprecated, or whether a kill switch is disabled. Read each method on its own.
 */
public interface EntitlementChecker {
    boolean checkGetCareFeatureIsEnabled();

    boolean checkGetCareIsEntitlement();

    boolean checkKillSwitchForCareCompanion();

    boolean checkKillSwitchForHospitalStay();

    boolean checkKillSwitchForPVI();

    boolean isAccountLinkingEnabled();

    boolean isApptCentreKilled();

    /**
     * Methods that take a String answer for that argument rather than for a fixed context.
     */
    boolean isChatWithDocEnabledForTeen(String str);

    boolean isCheckInGeolocationEnabled();

    boolean isCheckInImHereEnabled();

    boolean isDMCEntitled();

    boolean isDMCFeatureEnabled();

    boolean isEVisit10Enabled();

    boolean isEVisit10Entitled();

    boolean isEVisit30Enabled();

    boolean isEVisit30IsEntitled();

    boolean isEntitleForPreventiveCareGapAppointment(String str);

    boolean isEntitledForAppEntryWayFinding();

    boolean isEntitledForCareCompanion(String str);

    boolean isEntitledForCovidMyChart(String str);

    boolean isEntitledForEVisits();

    boolean isEntitledForHCR(String str);

    boolean isEntitledForLocationServices();

    boolean isEntitledForOnPremWayfinding();

    boolean isEntitledForPVI();

    boolean isEntitledForProxyMMRQuestionnaires(String str);

    boolean isEntitledForProxyPAP(String str);

    boolean isEntitledForVideoVisitNow();

    boolean isEntitledForWaitTime();

    boolean isEntitledToAppFeedbackSurvey();

    /**
     * Takes a list of Integer values. Any meaning of those numbers belongs to the implementer.
     */
    boolean isEntitledToCardActions(List<Integer> list);

    boolean isEntitledToCareGapsDashboardBFF();

    boolean isEntitledToCovidCareCentre();

    boolean isEntitledToMMRQuestionnaires();

    boolean isEntitledToMakeAnAppointment();

    boolean isEntitledToOptimizedVisit();

    boolean isEntitledtoKPWA();

    boolean isFakeOnPremIsEnabled();

    /**
     * Takes two String arguments. Their order matters to the implementer.
     */
    boolean isFeatureDeprecated(String str, String str2);

    boolean isGMW2Entitled();

    boolean isGMW2Killed();

    boolean isHCOEntitledForProxy(String str);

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

    boolean isProxyOrSelfEntitledForHospitalStay(String str);

    boolean isRCSurgicalProcedureEnabled();

    boolean isRCSurgicalProcedureEntitled();

    boolean isScheduleAppointmentEnabled();

    boolean isScheduleAppointmentKilled();

    boolean isSmartCareAssessmentEntitled();

    boolean isTestResultFeatureAvailable();

    boolean isUserEntitledForImmunization(String str);

    boolean isUserEntitledForMyChartAppointmentBooking(String str);

    boolean isUserEntitledForMyChartHCR(String str);

    boolean isUserEntitledForTestResult(String str);

    boolean isWayFindingEnabled();
}
