/*
 * Contract for a locator view: it receives its FacilitiesPresenter, moves to a location, shows
 * facility data with an alert flag and no-result filter data, and hides the locator button.
 */
package org.kp.m.locator.presentation;

import android.location.Location;

import org.kp.m.locator.data.model.FacilityData;
import org.kp.m.locator.presentation.presenter.FacilitiesPresenter;
import org.kp.m.locator.view.LocatorNoResultFilterData;

public interface LocatorView {
    void goToLocation(Location location);
    void setPresenter(FacilitiesPresenter presenter);
    void onFacilityDataChange(FacilityData data, boolean shouldShowRegionOOSAlert, LocatorNoResultFilterData filterData);
    void hideLocatorButton();
    void showRegionIfAvailable(String region, boolean showRegionIfAvailable);

}
