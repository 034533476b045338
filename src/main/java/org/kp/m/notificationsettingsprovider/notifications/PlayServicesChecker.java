package org.kp.m.notificationsettingsprovider.notifications;

/**
 * Interface to handle play-services checks
 */
public interface PlayServicesChecker {
    /**
     * Checks the availability of play services.
     *
     * @return true if the play services check is all good, false otherwise
     */
    boolean checkPlayServices();
}
