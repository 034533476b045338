package org.kp.m.locator.domain;

import io.reactivex.Observable;
import io.reactivex.Single;
public interface FacilityDataSource {

    Observable getDataChangeObserver();

    /**
     * Longitude comes before latitude; both are float, so swapped arguments still compile.
     */
    Single getAllFavoriteFacilities(float longiTude, float latitude);

    void unregisterDbListener();
}
