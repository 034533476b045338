package org.kp.m.appts.base.ncal;

import io.reactivex.Observable;
/**
 * Refreshes the NCAL appointments and exposes the observer of the API call.
 */
public interface NCalAppointmentsFetchCallbacks {

    void refreshAppointments(boolean clearList);

    Observable getApiCallObserver();

    void cancelRunningTasks();
}
