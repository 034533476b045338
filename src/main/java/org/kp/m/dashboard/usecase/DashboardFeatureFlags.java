/*
 * Declares boolean queries the dashboard makes about feature availability, kill switches and
 * entitlements; nothing here implements them. Most take no arguments, so their answers come wholly
 * from the implementing object. Two take a relationship id and one takes a feature constant, so
 * for those three the answer depends on the caller's argument.
 */
package org.kp.m.dashboard.usecase;

/**
 * Abstraction that captures data related to whether or not certain features are enabled.
 */

public interface DashboardFeatureFlags {
    boolean isAppointmentScheduleKillSwitchIsEnabled();

    boolean isPreventiveCareFilterFeatureEnable();

    boolean isBillsAndClaimsKilled();

    boolean isCoverageAndBenefitsKilled();

    boolean isMedicalRecordDeprecated();

    boolean isVaccineRecordEnabled();

    boolean isMedicaidKilled();

    boolean isVaccineRecordEntitled();

    boolean isGeoAlertEnabled();

    boolean isFindCareNowKillSwitchEnabled();

    boolean isDmcEntitledForMinimumOneProxy();

    boolean checkKillSwitchForMessages();

    /** SmartCare Assessment features **/

    boolean isSmartCareAssessmentEntitled();

    boolean isSmartCareAssessmentKilled();

    boolean isGetCareEvisitKillSwitchEnabled();

    boolean isKpathEntitlementEnabled();

    boolean isMemberServiceChatEnabled();

    boolean isMyChartEnabled();

    boolean isMyChartApptCenterEnabled();

    boolean isMyChartFeatureEntitled();

    boolean isMyChartEVisitEntitled();

    boolean isEnterpriseBookingEnabled();

    /**
     * The only member that takes a feature constant, so which feature it checks is set by the
     * caller's argument rather than by the method.
     */
    boolean checkKillSwitchForFeature(String featureConstant);

    boolean isEnterpriseBookingEntitled();

    boolean isEnterpriseBookingAnnualHealthEnabled();

    boolean isVideoVisitNowEnabled();

    boolean isChatServicesIsNotEntitled();

    boolean checkKillSwitchForPharmacy();

    boolean hasMemberServiceEntitlementEnabledForPharmacy();

    boolean checkIsEntitlementForSelfRequestFailed();


    boolean checkKillSwitchForDMC();

    boolean checkKillSwitchForMedicalRecords();

    boolean isEntitledForKPMyChartAppointment();

    boolean isEntitledForKPMyChartGlobal();

    /**
     * Takes a relationship id, so the answer can differ between users, unlike the parameterless
     * checks.
     */
    boolean isDmcEntitled(String relId);

    boolean isEntitledForMyChartCovidAppointment();

    boolean isMemberServiceChatIsEntitled();

    boolean isAppointmentDeniedEntitlement();

    boolean isEvisitKillSwitchEnabled();

    /**
     * Also per user, keyed by relationship id.
     */
    boolean isChatWithDocEnabledForTeen(String relId);

    boolean isChatWithDoctorEnabled();

    boolean isEvistIsEnabled();
}
