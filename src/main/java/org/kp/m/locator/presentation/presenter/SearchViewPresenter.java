/*
 * Presenter contract for the search view: create and destroy hooks, suggestion queries per query
 * string, search setup, and a current-location check.
 */
package org.kp.m.locator.presentation.presenter;

public interface SearchViewPresenter {

    void onCreateView();

    void doQueryForSuggestions(String query);

    void initSearchView(String hint, String view);

    void canUseDeviceCurrentLocation();

    void onDestroy();

}
