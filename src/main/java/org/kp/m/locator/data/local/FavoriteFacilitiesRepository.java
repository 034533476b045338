package org.kp.m.locator.data.local;

import io.reactivex.Observable;
import io.reactivex.Single;
/**
 * Favorite facilities kept on the device, plus a way to observe their changes.
 */
public interface FavoriteFacilitiesRepository {

    void unregisterDbListener();

    Single getAllFavoriteFacilities(float lat, float lng);

    Observable getDataChangeObserver();
}
