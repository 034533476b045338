package org.kp.m.sharedfeatures.enterprisebooking.utils;

import io.reactivex.s;

/**
 * Publishes appointment list changes through a boolean and exposes an observable source for them.
 */
public interface AppointmentDataChangePublisher {
    s getAppointmentListDataChangeObservable();

    void publishDataChange(boolean dataChanged);
}
