package org.kp.m.appts.data.killswitchentitlement;

import org.kp.m.appts.data.model.AppointmentType;
import org.kp.m.domain.models.entitlements.Entitlement;

/**
 * Common repository to identify entitlements for appointment and provide the kill switched values
 */
public interface AppointmentEntitlements {
    /**
     * Every check returns a plain boolean with no unknown state, so an implementation must choose
     * a value when its data is missing.
     */
    boolean isKPScheduleAppointmentFeature();

    boolean hasEntitledForAppointment();

    boolean hasEntitledForEvisit();

    boolean isMedReconEntitlementEnable();

    boolean isMedReconEnable();

    boolean isHealthClassEntitled();

    boolean isKillSwitchForHealthClassFeatureDisabled();

    /**
     * The window flag comes from the caller, so the result can differ between calls for the same
     * user.
     */
    boolean isItineraryEnabled(boolean appointmentWindowFlag);

    boolean isCheckInEntitled(String appointmentId);

    boolean isConfirmNowEntitled(String appointmentId);

    /**
     * The entitlement to test is passed in by the caller rather than chosen here.
     */
    boolean isEntitledForSelfOrAtleastOneProxy(Entitlement myRemindersEntitlement);

    boolean isItineraryViewEnabled();

    boolean isEciKillSwitchFeatureEnable();

    boolean isQuestionnaireEnabled();

    boolean isGetDirectionEnabled();

    boolean isMyChartImHereEnabled(String hco);

    boolean isMyChartEcheckinEnabled(String hco);

    boolean isMyChartQuestionnairesEnabled(String hco);

    boolean isQualtricsEnabled();

    boolean isRescheduleOptionKilled();

    /**
     * Takes a feature name plus hco, whereas isHcoFeatureEnabled takes only the feature.
     */
    boolean isFeatureDeprecated(String feature, String hco);

    boolean isThreeTierChoiceEnabled();

    boolean isHcoFeatureEnabled(String feature);

    boolean isEnterpriseBookingFeatureEnabled();

    boolean isDualChoiceEnabled();

    boolean isEnterpriseBookingProxySelectionEnabled(String hco);

    boolean isUserEntitledForEnterpriseBooking(String hco);

    boolean isVideoVisitEvolutionEntitled(String hco);

    boolean isSecondPhaseZoomVVEEnabled();

    boolean isVideoVisitEnabled();

    boolean isVideoVisitEvolutionEnabled();

    /**
     * The answer depends on both the appointment type and the org id string.
     */
    boolean isLocationInstructionsEnabled(AppointmentType type, String eOrgOID);

    boolean isUserEntitledForRescheduleOption(String facilityId);

    boolean isEntitledForAppEntryWayFinding();

    boolean isMedicationReconciliationEnabled();

    boolean isUserEntitledForEnterpriseBookingHealthAssessment(String hco);

    boolean isNCALAppointmentUXEnabled(AppointmentType type);

    /**
     * The answer depends on the appointment type together with the zoom type string.
     */
    boolean isNCALZoomTypeEnabled(AppointmentType type, String zoomType);

    boolean isEnterpriseBookingEnabled();

    boolean isEBRescheduleEntitledAndFeatured(String orgOID);

    boolean isRCSurgicalProcedureEntitledAndFeatured();

    boolean isRCSurgicalProcedureEnabled();

    boolean isSurgeryAppointmentsFeatureEnabled();

    boolean isMyChartEnabled();

    boolean isViewManageAppointmentEnabled();

    boolean isSurgeryChecklistEnabled();

    boolean isSurgeryGuidesAndInstructionsEnabled();

    boolean isGeolocationEntitled(String facilityName);

    boolean isAppointmentEntitledToConfirm(String serverId);

    boolean isEciVisibleInHeader(String dateState);

    boolean isScalRedesginEnabled();

    boolean isAppointmentCenterIsEnabled();

    boolean isAppointmentCenterViewScheduleFeatureEnabled();

    boolean isMemberEntitledToViewManageAppointments();

    boolean isPVGEnabled();

    boolean isMoreButtonRequired();

    boolean isInviteGuestEnabledFor(String dateState);

    boolean isSecondPhaseZoomVVEEntitled(String hco);
}
