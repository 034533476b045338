/*
 * Writes the user interface settings of one configuration section, one key per setter, through the
 * typed setters of ConfigurationSection. It uses the keys UserInterfaceConfiguration reads, so
 * each value is read back by the matching getter.
 */
package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for changing the user-interface-related parameters of the configuration.
 *
 * @see MutableConfiguration
 */
public class MutableUserInterfaceConfiguration extends UserInterfaceConfiguration {
    public MutableUserInterfaceConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    public void setDistanceUnit(int value) {
        super.setInteger("distanceUnit", value);
    }

    /**
     * A float in meters, so fractional thresholds such as 2.5 m can be stored.
     */
    public void setPathDirectionThresholdInMeters(float value) {
        super.setFloat("pathDirectionThresholdInMeters", value);
    }

    public void setAccessibilityAnnouncePeriodInSec(int value) {
        super.setInteger("accessibilityAnnouncePeriodInSec", value);
    }

    /**
     * Colors are stored as the given strings, and nothing here checks their format.
     */
    public void setAccuracyCircleStaticColor(String value) {
        super.setString("accuracyCircleStaticColor", value);
    }

    public void setEnableDynamicMinimumZoomLevel(boolean value) {
        super.setBoolean("enableDynamicMinimumZoomLevel", value);
    }

    public void setIsSearchCategoriesEnabled(boolean value) {
        super.setBoolean("isSearchCategoriesEnabled", value);
    }

    public void setShouldFocusOnFirstUserLocation(boolean value) {
        super.setBoolean("shouldFocusOnFirstUserLocation", value);
    }

    public void setDisableScreenDimDuringWayfinding(boolean value) {
        super.setBoolean("disableScreenDimDuringWayfinding", value);
    }

    /**
     * The style URL is stored as a plain string, without checks.
     */
    public void setMapStyleUrl(String value) {
        super.setString("mapStyleUrl", value);
    }

    public void setPathWidth(float value) {
        super.setFloat("pathWidth", value);
    }

    public void setPathColor(String value) {
        super.setString("pathColor", value);
    }
}
