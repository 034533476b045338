package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for changing the geofence-related parameters of the
 * configuration.
 *
 * The instances of this class are available from
 * MutableConfiguration::getGeofenceManagerConfiguration() method.
 *
 * @see MutableConfiguration
 */
public class MutableGeofenceManagerConfiguration extends GeofenceManagerConfiguration {
    /**
     * Setters write straight to the native section by key with no checks, so zero, negative or NaN
     * values are passed on.
     */
    public MutableGeofenceManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Maximum number of beacon geofences to register on iOS.
     *
     * @param value Maximum number of beacon geofences to register on iOS
     */
    public void setBeaconGeofencesToRegisterMaxCountIos(int value) {
        // The key must match the getter's string exactly; a typo still compiles, but the getter
        // would not see the value.
        super.setInteger("beaconGeofencesToRegisterMaxCountIos", value);
    }

    /**
     * Period between two scans while the app is in background.
     *
     * @param value Period between two scans in background
     */
    public void setBetweenScanPeriodBackground(int value) {
        super.setInteger("betweenScanPeriodBackground", value);
    }

    /**
     * Period between two scans while the app is in foreground.
     *
     * @param value Period between two scans in foreground
     */
    public void setBetweenScanPeriodForeground(int value) {
        super.setInteger("betweenScanPeriodForeground", value);
    }

    /**
     * Period between geofence rechecks, in seconds.
     *
     * @param value Period between geofence rechecks, in seconds
     */
    public void setGeofenceRecheckingPeriodInSeconds(float value) {
        super.setFloat("geofenceRecheckingPeriodInSeconds", value);
    }

    /**
     * Duration of the geofence window, in seconds.
     *
     * @param value Duration of the geofence window, in seconds
     */
    public void setGeofenceWindowDurationInSeconds(float value) {
        // Seconds as a float, so a fraction such as 10.5 is kept, unlike the int scan periods.
        super.setFloat("geofenceWindowDurationInSeconds", value);
    }

    /**
     * Maximum number of geofences to register on Android.
     *
     * @param value Maximum number of geofences to register on Android
     */
    public void setGeofencesToRegisterMaxCountAndroid(int value) {
        // Android and iOS counts are separate keys, so setting one leaves the other's key as it
        // was.
        super.setInteger("geofencesToRegisterMaxCountAndroid", value);
    }

    /**
     * Maximum number of geofences to register on iOS.
     *
     * @param value Maximum number of geofences to register on iOS
     */
    public void setGeofencesToRegisterMaxCountIos(int value) {
        super.setInteger("geofencesToRegisterMaxCountIos", value);
    }

    /**
     * Maximum distance, in meters, of the geofences to register.
     *
     * @param value Maximum distance of the geofences to register, in meters
     */
    public void setGeofencesToRegisterMaxDistanceInMeters(float value) {
        // Meters as a float, e.g. 1500.0 for a 1.5 km radius.
        super.setFloat("geofencesToRegisterMaxDistanceInMeters", value);
    }

    /**
     * Distance tolerance for entering a global geofence.
     *
     * @param value Distance tolerance for entering a global geofence
     */
    public void setGlobalGeofenceDistanceToleranceForEnter(float value) {
        super.setFloat("globalGeofenceDistanceToleranceForEnter", value);
    }

    /**
     * Distance tolerance for exiting a global geofence.
     *
     * @param value Distance tolerance for exiting a global geofence
     */
    public void setGlobalGeofenceDistanceToleranceForExit(float value) {
        super.setFloat("globalGeofenceDistanceToleranceForExit", value);
    }

    /**
     * Period since the last trigger of a global geofence during which it is
     * ignored, in seconds.
     *
     * @param value Ignore period since the last trigger of a global geofence, in seconds
     */
    public void setGlobalGeofenceIgnorePeriodSinceLastTriggerInSeconds(float value) {
        super.setFloat("globalGeofenceIgnorePeriodSinceLastTriggerInSeconds", value);
    }

    /**
     * Whether global geofencing is enabled or not.
     *
     * @param value Whether global geofencing is enabled or not
     */
    public void setIsGlobalGeofencingEnabled(boolean value) {
        super.setBoolean("isGlobalGeofencingEnabled", value);
    }

    /**
     * Whether level geofencing is enabled or not.
     *
     * @param value Whether level geofencing is enabled or not
     */
    public void setIsLevelGeofencingEnabled(boolean value) {
        super.setBoolean("isLevelGeofencingEnabled", value);
    }

    /**
     * Period since the last trigger of a level geofence during which it is
     * ignored, in seconds.
     *
     * @param value Ignore period since the last trigger of a level geofence, in seconds
     */
    public void setLevelGeofenceIgnorePeriodSinceLastTriggerInSeconds(float value) {
        // Level and global ignore periods are separate keys, so each one has to be set on its own.
        super.setFloat("levelGeofenceIgnorePeriodSinceLastTriggerInSeconds", value);
    }

    /**
     * The worst location accuracy that is accepted.
     *
     * @param value The worst location accuracy that is accepted
     */
    public void setLocationWorstAccuracyAccepted(float value) {
        // A float with no unit in the key; the value is stored as given.
        super.setFloat("locationWorstAccuracyAccepted", value);
    }

    /**
     * Timeout interval of a region.
     *
     * @param value Timeout interval of a region
     */
    public void setRegionTimeoutInterval(float value) {
        super.setFloat("regionTimeoutInterval", value);
    }

    /**
     * Period of a single scan while the app is in background.
     *
     * @param value Period of a single scan in background
     */
    public void setScanPeriodBackground(int value) {
        // Takes an int, so a fractional scan period cannot be set here.
        super.setInteger("scanPeriodBackground", value);
    }

    /**
     * Period of a single scan while the app is in foreground.
     *
     * @param value Period of a single scan in foreground
     */
    public void setScanPeriodForeground(int value) {
        super.setInteger("scanPeriodForeground", value);
    }

    /**
     * Threshold, in meters, above which a GPS location change is significant.
     *
     * @param value significantGPSChangeThresholdInMeters
     */
    public void setSignificantGPSChangeThresholdInMeters(float value) {
        // The key keeps GPS in capitals and must match getSignificantGPSChangeThresholdInMeters
        // exactly.
        super.setFloat("significantGPSChangeThresholdInMeters", value);
    }
}
