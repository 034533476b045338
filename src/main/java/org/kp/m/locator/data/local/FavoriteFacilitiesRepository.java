package org.kp.m.locator.data.local;

import io.reactivex.s;
import io.reactivex.z;

/**
 * Favorite facilities kept on the device, plus a way to observe their changes.
 */
public interface FavoriteFacilitiesRepository {

    void unregisterDbListener();

    z getAllFavoriteFacilities(float lat, float lng);

    s getDataChangeObserver();
}
