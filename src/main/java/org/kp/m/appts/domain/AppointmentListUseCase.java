/*
 * Exposes the appointment list as a Flowable of view states through getAllAppointment. It offers
 * one-shot Single results for the loading status and the more-appointment options, plus a get/set
 * pair for the notification banner's dismissed flag. NCalAppointmentUseCaseFactory supplies the
 * implementation.
 */
package org.kp.m.appts.domain;

import android.app.Application;

import io.reactivex.Single;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsViewState;
import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent;
public interface AppointmentListUseCase {
    io.reactivex.Flowable<AppointmentsViewState> getAllAppointment(boolean forceRefresh);
    Single<AppointmentsViewState> getLoadingStatus();
    void setDualChoiceMessageShown();
    void abortAppointmentApiCalls();
    Single<AppointmentOptionsAemContent> createMoreAppointmentsOptions(Application application);
    boolean isNotificationBannerDismissed();
    void setNotificationBannerDismissed(boolean isDismiss);
}
