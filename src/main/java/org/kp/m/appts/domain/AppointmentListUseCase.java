package org.kp.m.appts.domain;

import android.app.Application;

import io.reactivex.Single;
public interface AppointmentListUseCase {
    io.reactivex.Flowable getAllAppointment(boolean forceRefresh);
    Single getLoadingStatus();
    void setDualChoiceMessageShown();
    void abortAppointmentApiCalls();
    Single createMoreAppointmentsOptions(Application application);
    boolean isNotificationBannerDismissed();
    /**
     * isDismiss is the new state, so the same setter can also clear a dismissal.
     */
    void setNotificationBannerDismissed(boolean isDismiss);
}
