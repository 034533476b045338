/*
 * Reads the position settings of one configuration section. Each getter fetches one value by a
 * fixed key through the typed getters of ConfigurationSection. GPS tracking, update intervals and
 * accuracy modes come in foreground and background pairs under separate keys, next to the general
 * switches. The Mutable subclass writes under the same keys.
 */
package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for reading the position-related parameters of the configuration.
 *
 * @see Configuration
 * @see MutableConfiguration
 */
public class PositionManagerConfiguration extends ConfigurationSection {
    public PositionManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Each switch is its own key, and none is derived from another here, so callers have to
     * combine the general, foreground and background switches themselves.
     */
    public boolean getIsGpsEnabled() {
        return super.getBoolean("isGpsEnabled");
    }

    public boolean getIsGpsTrackingEnabled() {
        return super.getBoolean("isGpsTrackingEnabled");
    }

    public boolean getIsGpsTrackingEnabledInForeground() {
        return super.getBoolean("isGpsTrackingEnabledInForeground");
    }

    public boolean getIsGpsTrackingEnabledInBackground() {
        return super.getBoolean("isGpsTrackingEnabledInBackground");
    }

    public boolean getIsCoreLocationEnabled() {
        return super.getBoolean("isCoreLocationEnabled");
    }

    /**
     * Durations are read as float seconds. Multiply by 1000 for milliseconds, so 2.5 gives 2500
     * ms.
     */
    public float getBeaconSilenceTimeInSeconds() {
        return super.getFloat("beaconSilenceTimeInSeconds");
    }

    public float getGpsUpdateIntervalInSecondsInForeground() {
        return super.getFloat("gpsUpdateIntervalInSecondsInForeground");
    }

    public float getGpsUpdateIntervalInSecondsInBackground() {
        return super.getFloat("gpsUpdateIntervalInSecondsInBackground");
    }

    public float getGpsFastestUpdateIntervalInSecondsInForeground() {
        return super.getFloat("gpsFastestUpdateIntervalInSecondsInForeground");
    }

    public float getGpsFastestUpdateIntervalInSecondsInBackground() {
        return super.getFloat("gpsFastestUpdateIntervalInSecondsInBackground");
    }

    public int getGpsAccuracyModeInForeground() {
        return super.getInteger("gpsAccuracyModeInForeground");
    }

    public int getGpsAccuracyModeInBackground() {
        return super.getInteger("gpsAccuracyModeInBackground");
    }

    /**
     * The identifier is returned as stored in the section.
     */
    public int getOutdoorFacilityInternalIdentifier() {
        return super.getInteger("outdoorFacilityInternalIdentifier");
    }
}
