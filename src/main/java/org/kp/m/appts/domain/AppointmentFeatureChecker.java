/*
 * Answers yes/no questions about which appointment features are switched on or allowed;
 * KillSwitchAndEntitlementUseCaseFactory obtains an implementation from AppointmentsDiModule. Only
 * isCheckInEntitled takes an input, a relation id string.
 */
package org.kp.m.appts.domain;

public interface AppointmentFeatureChecker {
    boolean isMemberEntitledToCreateAppointments();
    boolean isViewManageAppointmentEnabled();
    boolean isReferralsEnabled();
    boolean isFindCareNowKillSwitchEnabled();
    boolean isHealthClassKillSwitchEnabled();
    boolean isEnterpriseBookingKilled();
    boolean canCreateNewAppointmentFeatureEnabled();
    boolean isPastVisitEntitled();
    boolean isMyChartEnabled();
    boolean isEvisitFeatureEnabled();
    boolean isEnterpriseBookingEnabled();
    boolean isPastVisitFeatureEnabled();
    boolean isMemberEntitledToEvisit();
    boolean isScalRedesignEnable();
    boolean isCheckInEntitled(String relationId);
    boolean isNCalUser();
    boolean isWaitListEnabled();
}
