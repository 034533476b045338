/*
 * Declares what the facilities map screen's presenter handles: a received location or a missing
 * one, the loading box, switching between map and list, map readiness, fetching facility data once
 * the view is ready, and location services or permission being disabled.
 */
package org.kp.m.locator.presentation.presenter;

import android.location.Location;

import org.kp.m.locator.data.model.SearchType;

public interface FacilitiesMapPresenter {

    void onLocationNotAvailable();

    void onReceiveLocation(Location location, SearchType searchType);

    void showLoadingBox();

    void dismissLoadingBox();

    void showMapView();

    void showListView();

    void displayCurrentLocation(SearchType searchType);

    void onMapReady();

    void fetchFacilityDataOnViewReady();

    void onDisabledLocationServices();

    void onDisabledLocationPermission();
}
