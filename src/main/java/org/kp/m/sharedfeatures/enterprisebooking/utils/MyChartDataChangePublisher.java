package org.kp.m.sharedfeatures.enterprisebooking.utils;

import io.reactivex.s;

/**
 * Publishes MyChart appointment changes through a boolean and exposes an observable source for
 * them.
 */
public interface MyChartDataChangePublisher {
    s getMyChartAppointmentDataChangeObservable();

    void publishDataChange(boolean dataChanged);
}
