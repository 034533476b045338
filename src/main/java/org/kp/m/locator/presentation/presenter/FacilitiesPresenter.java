/*
 * Contract for the facilities screen presenter. It covers lifecycle entry points (onCreate with a
 * display type, onViewReady, onDestroy), device location lookup and start/stop of location
 * tracking keyed by SearchType, and analytics recording. It also declares helpers that build
 * region, health-plan and facility-type lists from a Context.
 */
package org.kp.m.locator.presentation.presenter;

import android.content.Context;
import android.location.Address;

import java.util.List;

import kotlin.Pair;
import org.kp.m.commons.model.Facility2;
import org.kp.m.locator.FacilitiesDisplayType;
import org.kp.m.locator.data.model.SearchType;

public interface FacilitiesPresenter {
    void onCreate(FacilitiesDisplayType facilitiesDisplayType);

    void onViewReady();

    void recordFacilitiesScreenView(String pageId);

    void recordPopularSearchAnalytics(String presetSearchName);

    void toggleViewClicked();

    void getDeviceLocation(SearchType searchType);

    void displayCurrentLocation();

    void sendEventOnMapReady();

    void onDestroy();

    void stopTrackingLocationUpdates();

    void startTrackingLocationUpdates(SearchType searchType);

    FacilitiesDisplayType getCurrentFacilityDisplayType();

    String getAddressAsCityState(Address address);

    void recordDualChoiceLinkEvent();

    void recordDualChoiceAnimationStateEvent(boolean isOpenned);

    List<Pair<String, String>> getKPRegions(Context context);

    List<Pair<Integer, String>> getTotalHealthPlanList(Context context);

    List<String> getAllHealthPlanList(Context context);

    List<String> getAllFacilityTypeList(Context context);

    /**
     * Accepts a list of any Facility2 subtype through the wildcard and returns a plain
     * List<Facility2>, so callers can pass subclass lists without casting.
     */
    List<Facility2> getFacilityListWithShowPinEnable(boolean enableShowPinForPreferredFacilities, List<? extends Facility2> facilityList);

    /**
     * Takes plan names plus the pairs already chosen and returns Integer/String pairs in the same
     * shape as getTotalHealthPlanList.
     */
    List<Pair<Integer, String>> getSelectedHealthPlanData(List<String> healthPlanList, List<Pair<Integer, String>> selectedItemsToSet);
}
