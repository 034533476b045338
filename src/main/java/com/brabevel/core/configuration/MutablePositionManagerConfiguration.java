/*
 * Writes the position settings of one configuration section. Each setter stores one value under a
 * fixed key through the typed setters of ConfigurationSection. The keys are the same strings
 * PositionManagerConfiguration reads, so a value set here is read back by the matching getter of
 * the same section.
 */
package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for changing the position-related parameters of the configuration.
 *
 * @see MutableConfiguration
 */
public class MutablePositionManagerConfiguration extends PositionManagerConfiguration {
    public MutablePositionManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * If a key string here changes without the same change in PositionManagerConfiguration, the
     * getter reads a different entry from the one written.
     */
    public void setIsGpsEnabled(boolean value) {
        super.setBoolean("isGpsEnabled", value);
    }

    public void setIsGpsTrackingEnabled(boolean value) {
        super.setBoolean("isGpsTrackingEnabled", value);
    }

    public void setIsGpsTrackingEnabledInForeground(boolean value) {
        super.setBoolean("isGpsTrackingEnabledInForeground", value);
    }

    public void setIsGpsTrackingEnabledInBackground(boolean value) {
        super.setBoolean("isGpsTrackingEnabledInBackground", value);
    }

    public void setIsCoreLocationEnabled(boolean value) {
        super.setBoolean("isCoreLocationEnabled", value);
    }

    /**
     * Seconds are floats, so fractions such as 0.5 for half a second can be stored.
     */
    public void setBeaconSilenceTimeInSeconds(float value) {
        super.setFloat("beaconSilenceTimeInSeconds", value);
    }

    public void setGpsUpdateIntervalInSecondsInForeground(float value) {
        super.setFloat("gpsUpdateIntervalInSecondsInForeground", value);
    }

    public void setGpsUpdateIntervalInSecondsInBackground(float value) {
        super.setFloat("gpsUpdateIntervalInSecondsInBackground", value);
    }

    public void setGpsFastestUpdateIntervalInSecondsInForeground(float value) {
        super.setFloat("gpsFastestUpdateIntervalInSecondsInForeground", value);
    }

    public void setGpsFastestUpdateIntervalInSecondsInBackground(float value) {
        super.setFloat("gpsFastestUpdateIntervalInSecondsInBackground", value);
    }

    /**
     * Foreground and background accuracy modes are separate integer keys, so each has to be set on
     * its own.
     */
    public void setGpsAccuracyModeInForeground(int value) {
        super.setInteger("gpsAccuracyModeInForeground", value);
    }

    public void setGpsAccuracyModeInBackground(int value) {
        super.setInteger("gpsAccuracyModeInBackground", value);
    }

    public void setOutdoorFacilityInternalIdentifier(int value) {
        super.setInteger("outdoorFacilityInternalIdentifier", value);
    }
}
