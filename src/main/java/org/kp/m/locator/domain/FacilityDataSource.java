package org.kp.m.locator.domain;

import io.reactivex.s;
import io.reactivex.z;

public interface FacilityDataSource {

    s getDataChangeObserver();

    /**
     * Longitude comes before latitude; both are float, so swapped arguments still compile.
     */
    z getAllFavoriteFacilities(float longiTude, float latitude);

    void unregisterDbListener();
}
