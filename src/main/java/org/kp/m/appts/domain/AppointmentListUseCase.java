package org.kp.m.appts.domain;

import android.app.Application;

import io.reactivex.z;

public interface AppointmentListUseCase {
    io.reactivex.h getAllAppointment(boolean forceRefresh);
    z getLoadingStatus();
    void setDualChoiceMessageShown();
    void abortAppointmentApiCalls();
    z createMoreAppointmentsOptions(Application application);
    boolean isNotificationBannerDismissed();
    /**
     * isDismiss is the new state, so the same setter can also clear a dismissal.
     */
    void setNotificationBannerDismissed(boolean isDismiss);
}
