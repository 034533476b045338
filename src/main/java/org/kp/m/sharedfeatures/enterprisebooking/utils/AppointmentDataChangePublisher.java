package org.kp.m.sharedfeatures.enterprisebooking.utils;

import io.reactivex.Observable;
/**
 * Streams appointment list change events and lets callers publish a change flag.
 */
public interface AppointmentDataChangePublisher {
    Observable getAppointmentListDataChangeObservable();

    void publishDataChange(boolean dataChanged);
}
