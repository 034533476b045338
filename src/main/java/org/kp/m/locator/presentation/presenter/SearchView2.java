/*
 * View side of the facility search. It receives suggestion results as FacilitySearchOptions lists,
 * exposes a LifecycleOwner for observers, and shows prompts for location services, permissions and
 * settings.
 */
package org.kp.m.locator.presentation.presenter;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import org.kp.m.locator.alllocations.usecase.model.FacilitySearchOptions;

public interface SearchView2 {

    void onQuerySuggestionResult(List<FacilitySearchOptions> suggestions);

    LifecycleOwner getLifecycleOwner();

    void enableLocationServices();

    void displayLocationPermissions();

    void displayLocationPermissionSettings();

    void enableCurrentLocationOption();

    void setSearchView(String hint);
}
