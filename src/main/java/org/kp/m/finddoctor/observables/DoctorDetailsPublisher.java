package org.kp.m.finddoctor.observables;

import io.reactivex.Observable;

/**
 * Publishes find doctor events and exposes them as an observable.
 */
public interface DoctorDetailsPublisher {
    /**
     * Publish data change.
     *
     * @param findDoctorEvent the find doctor event
     */
    void publishDataChange(FindDoctorEvent findDoctorEvent);

    /**
     * Get doctor details observable.
     *
     * @return the observable
     */
    Observable<FindDoctorEvent> getDoctorDetailsObservable();
}
