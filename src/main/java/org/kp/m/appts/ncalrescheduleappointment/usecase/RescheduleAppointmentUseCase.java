/*
 * Contract for building the reschedule web page URL and for deciding whether a loaded URL should
 * lead to the appointment detail screen or the list screen.
 */
package org.kp.m.appts.ncalrescheduleappointment.usecase;

import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.model.NcalRescheduleWebviewUrlModel;

public interface RescheduleAppointmentUseCase {

    String getReScheduleAppointmentUrl(NcalRescheduleWebviewUrlModel ncalRescheduleWebviewUrlModel);

    boolean isNavigationAllowedAppointmentDetailScreen(String url);

    boolean isNavigationAllowedAppointmentListScreen(String url, String navigateToKey);

}
