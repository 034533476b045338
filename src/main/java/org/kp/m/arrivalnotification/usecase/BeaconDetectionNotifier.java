/*
 * Signals a beacon detection and exposes a raw Observable of beacon state.
 */
package org.kp.m.arrivalnotification.usecase;

public interface BeaconDetectionNotifier {
    void notifyBeaconDetected();

    io.reactivex.Observable getBeaconStatePublishSubject();
}
