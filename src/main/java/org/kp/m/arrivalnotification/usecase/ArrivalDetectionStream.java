/*
 * Raw Observable of detection state, with start, stop and boolean publish controls.
 */
package org.kp.m.arrivalnotification.usecase;

public interface ArrivalDetectionStream {
    io.reactivex.Observable observe();
    void start();
    void stop();
    void publish(boolean value);
}
