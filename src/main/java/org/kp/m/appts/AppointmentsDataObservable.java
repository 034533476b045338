package org.kp.m.appts;

import io.reactivex.Observable;

//clients can observe appointment data change events
public interface AppointmentsDataObservable {
    //returns an observable which will notify when there is a change to appointment data
    Observable<kotlin.Unit> listenAppointmentsDataChange();
}
