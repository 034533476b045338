/*
 * Declares checks on whether a web view may move to a given URL.
 */
package org.kp.m.appts.scheduleappointment.usecase;

public interface ScheduleAppointmentNavigationUseCase {
    boolean isNavigationAllowedToMedicalEmergencyOrAppointmentListScreen(String newUrl, String URL);

    boolean isNavigationAllowedAppointmentListScreenOrDashboard(String newUrl);
}
