package org.kp.m.appts.base.ncal;

import io.reactivex.s;

/**
 * Refreshes the NCAL appointments and exposes the observer of the API call.
 */
public interface NCalAppointmentsFetchCallbacks {

    void refreshAppointments(boolean clearList);

    s getApiCallObserver();

    void cancelRunningTasks();
}
