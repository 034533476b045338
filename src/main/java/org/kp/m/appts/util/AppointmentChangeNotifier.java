/*
 * Contract for publishing an appointment-updated flag and exposing an RxJava Observable of those
 * changes.
 */
package org.kp.m.appts.util;

import io.reactivex.Observable;
public interface AppointmentChangeNotifier {

    void publishDataChange(boolean isUpdated);

    Observable getAppointmentChangeObservable();
}
