/*
 * Contract for loading favorite facilities near given coordinates, observing data changes, and
 * unregistering a database listener.
 */
package org.kp.m.dashboard.facilities.usecase;

import io.reactivex.Observable;
import io.reactivex.Single;
public interface FacilitiesUseCase {
    Single getAllFavoriteFacilities(float latitude, float longitude);

    Observable getDataChangeObserver();

    Single getLoadingStatus();

    void unregisterDbListener();
}
