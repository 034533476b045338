package org.kp.m.appts.base.ncal;

import io.reactivex.Observable;
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems;
import org.kp.mobile.core.DataResult;
/**
 * Refreshes the NCAL appointments and exposes the observer of the API call.
 */
public interface NCalAppointmentsFetchCallbacks {

    void refreshAppointments(boolean clearList);

    Observable<DataResult<NCalAppointmentItems>> getApiCallObserver();

    void cancelRunningTasks();
}
