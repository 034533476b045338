/*
 * Reads the user interface settings of one configuration section by fixed keys, through the typed
 * getters of ConfigurationSection. The settings cover the distance unit, the path look and
 * direction threshold, the announcement period, colors, the map style URL and several switches.
 * Colors and the style URL come back as strings, exactly as stored.
 */
package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for reading the user-interface-related parameters of the configuration.
 *
 * @see Configuration
 * @see MutableConfiguration
 */
public class UserInterfaceConfiguration extends ConfigurationSection {
    public UserInterfaceConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    public int getDistanceUnit() {
        return super.getInteger("distanceUnit");
    }

    public float getPathDirectionThresholdInMeters() {
        return super.getFloat("pathDirectionThresholdInMeters");
    }

    /**
     * Whole seconds as an integer, unlike the float distances and widths in this section.
     */
    public int getAccessibilityAnnouncePeriodInSec() {
        return super.getInteger("accessibilityAnnouncePeriodInSec");
    }

    public String getAccuracyCircleStaticColor() {
        return super.getString("accuracyCircleStaticColor");
    }

    public boolean getEnableDynamicMinimumZoomLevel() {
        return super.getBoolean("enableDynamicMinimumZoomLevel");
    }

    public boolean getIsSearchCategoriesEnabled() {
        return super.getBoolean("isSearchCategoriesEnabled");
    }

    public boolean getShouldFocusOnFirstUserLocation() {
        return super.getBoolean("shouldFocusOnFirstUserLocation");
    }

    public boolean getDisableScreenDimDuringWayfinding() {
        return super.getBoolean("disableScreenDimDuringWayfinding");
    }

    public String getMapStyleUrl() {
        return super.getString("mapStyleUrl");
    }

    public float getPathWidth() {
        return super.getFloat("pathWidth");
    }

    public String getPathColor() {
        return super.getString("pathColor");
    }
}
