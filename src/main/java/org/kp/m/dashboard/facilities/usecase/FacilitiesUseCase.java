package org.kp.m.dashboard.facilities.usecase;

import io.reactivex.s;
import io.reactivex.z;

/**
 * Contract for the dashboard facilities data; its Dagger factory builds
 * FavoriteFavoriteFacilitiesUseCase.
 */
public interface FacilitiesUseCase {
    /**
     * Coordinates are taken as float, so callers holding doubles must narrow them first.
     */
    z getAllFavoriteFacilities(float latitude, float longitude);

    s getDataChangeObserver();

    z getLoadingStatus();

    void unregisterDbListener();
}
