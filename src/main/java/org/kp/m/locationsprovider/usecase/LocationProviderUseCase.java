package org.kp.m.locationsprovider.usecase;

import io.reactivex.Observable;
/**
 * Contract for a use case that provides the status of location database operations.
 */
public interface LocationProviderUseCase {
    /**
     * Starts the location database operations.
     */
    Observable initiate();

    /**
     * Returns a stream the subscriber can observe for location database status updates.
     */
    Observable getLocationDbStatusObserver();

}
