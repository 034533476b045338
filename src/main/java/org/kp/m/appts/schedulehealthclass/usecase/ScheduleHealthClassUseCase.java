/*
 * Declares the URLs and navigation checks for a health-class scheduling web view, including
 * keep-alive detection, NCAL schedule and reschedule URLs, and cancel-button handling.
 */
package org.kp.m.appts.schedulehealthclass.usecase;

import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel;

public interface ScheduleHealthClassUseCase {
    boolean isKeepAliveUrl(String url);

    String getSessionKeepAliveUrl();

    String getScheduleHealthClassNcalUrl();

    String getReScheduleHealthClassNcalUrl(NcalRescheduleWebviewUrlModel rescheduleWebviewUrlModel);

    boolean isNavigationAllowedToMedicalEmergencyOrAppointmentListScreen(String newUrl, String URL);

    boolean handleNavigationBasedOnCancelButtonClickInWebview(String urlString);
}
