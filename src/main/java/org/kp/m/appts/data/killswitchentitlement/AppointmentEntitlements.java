/*
 * Declares the boolean checks that callers consult before offering appointment features, described
 * in the existing doc as entitlement plus kill-switch values. Parameterless methods take no caller
 * input, while methods taking a relationship id, an appointment type, a visit type string or an
 * Entitlement can return different answers for different arguments. The interface holds no state;
 * implementations decide each answer.
 */
package org.kp.m.appts.data.killswitchentitlement;

import org.kp.m.appts.data.model.AppointmentType;
import org.kp.m.domain.models.entitlements.Entitlement;

/**
 * Common repository to identify entitlements for appointment and provide the kill switched values
 */
public interface AppointmentEntitlements {
    boolean isKPScheduleAppointmentFeature();

    boolean hasEntitledForAppointment();

    boolean hasEntitledForEvisit();

    boolean isMedReconEntitlementEnable();

    boolean isMedReconEnable();

    boolean isHealthClassEntitled();

    boolean isKillSwitchForHealthClassFeatureDisabled();

    /**
     * The proxy flag comes from the caller, so the result can differ between calls for the same
     * user.
     */
    boolean isItineraryEnabled(boolean isProxy);

    /**
     * Takes a relationship id, so callers must pass the id tied to the appointment being checked;
     * the same user can get different answers for different ids.
     */
    boolean isCheckInEntitled(String relationshipId);

    boolean isConfirmNowEntitled(String relationshipId);

    /**
     * Takes the Entitlement to test instead of a relationship id, so one method covers any
     * entitlement rather than a single feature.
     */
    boolean isEntitledForSelfOrAtleastOneProxy(Entitlement entitlement);

    boolean isItineraryViewEnabled();

    boolean isEciKillSwitchFeatureEnable();

    boolean isQuestionnaireEnabled();

    boolean isGetDirectionEnabled();

    boolean isMyChartImHereEnabled(String relationshipId);

    boolean isMyChartEcheckinEnabled(String relationshipId);

    boolean isMyChartQuestionnairesEnabled(String relationshipId);

    boolean isQualtricsEnabled();

    boolean isRescheduleOptionKilled();

    /**
     * Takes a feature key plus the logged-in user's region.
     */
    boolean isFeatureDeprecated(String featureKey, String loggedInUserRegion);

    boolean isThreeTierChoiceEnabled();

    boolean isHcoFeatureEnabled(String relationshipId);

    boolean isEnterpriseBookingFeatureEnabled();

    boolean isDualChoiceEnabled();

    boolean isEnterpriseBookingProxySelectionEnabled(String relationshipId);

    boolean isUserEntitledForEnterpriseBooking(String relationshipId);

    boolean isVideoVisitEvolutionEntitled(String relationshipId);

    /**
     * Parameterless counterpart of isSecondPhaseZoomVVEEntitled, which takes a relationship id;
     * callers pick the id-free or the per-id check.
     */
    boolean isSecondPhaseZoomVVEEnabled();

    boolean isVideoVisitEnabled();

    boolean isVideoVisitEvolutionEnabled();

    /**
     * The answer depends on both the appointment type and the relationship id.
     */
    boolean isLocationInstructionsEnabled(AppointmentType type, String relationshipId);

    boolean isUserEntitledForRescheduleOption(String relationshipId);

    boolean isEntitledForAppEntryWayFinding();

    boolean isMedicationReconciliationEnabled();

    boolean isUserEntitledForEnterpriseBookingHealthAssessment(String relationshipId);

    /**
     * Takes only the appointment type, whereas isNCALZoomTypeEnabled also needs a relationship id.
     */
    boolean isNCALAppointmentUXEnabled(AppointmentType type);

    /**
     * The answer depends on the appointment type together with the relationship id.
     */
    boolean isNCALZoomTypeEnabled(AppointmentType type, String relationshipId);

    boolean isEnterpriseBookingEnabled();

    boolean isEBRescheduleEntitledAndFeatured(String relationshipId);

    boolean isRCSurgicalProcedureEntitledAndFeatured();

    boolean isRCSurgicalProcedureEnabled();

    boolean isSurgeryAppointmentsFeatureEnabled();

    boolean isMyChartEnabled();

    boolean isViewManageAppointmentEnabled();

    boolean isSurgeryChecklistEnabled();

    boolean isSurgeryGuidesAndInstructionsEnabled();

    boolean isGeolocationEntitled(String relationshipId);

    boolean isAppointmentEntitledToConfirm(String relationId);

    boolean isEciVisibleInHeader(String relationshipId);

    boolean isScalRedesginEnabled();

    boolean isAppointmentCenterIsEnabled();

    boolean isAppointmentCenterViewScheduleFeatureEnabled();

    boolean isMemberEntitledToViewManageAppointments();

    boolean isPVGEnabled();

    boolean isMoreButtonRequired();

    /**
     * Keyed by a visit type string, not a relationship id, so the answer follows the value passed
     * rather than the person.
     */
    boolean isInviteGuestEnabledFor(String visitTypeCID);

    boolean isSecondPhaseZoomVVEEntitled(String relationshipId);
}
