/*
 * Checks whether arrival detection may start, then starts it for a location event and the app's
 * background state.
 */
package org.kp.m.arrivalnotification.usecase;

import org.kp.mcoe.kplocationawareness.AwarenessManager;

public interface ArrivalDetectionHandler {
    boolean canStartArrivalDetection();
    void beginArrivalDetection(AwarenessManager.LocationEvent locationEvent, boolean isApplicationInBackground);

}
