package org.kp.m.locator.utils;

/**
 * An interface responsible for tracking whether the user has visited location services
 *
 */
public interface LocationServicesVisitStore {

    boolean hasVisitedLocationServices();
    /**
     * Records the visit so that later calls to hasVisitedLocationServices can report it.
     */
    void saveLocationServicesVisited();
}
