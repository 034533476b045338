package org.kp.m.sharedfeatures.enterprisebooking.utils;

import io.reactivex.Observable;
/**
 * Streams appointment data change events and lets callers publish a change flag.
 */
public interface MyChartDataChangePublisher {
    Observable getMyChartAppointmentDataChangeObservable();

    void publishDataChange(boolean dataChanged);
}
