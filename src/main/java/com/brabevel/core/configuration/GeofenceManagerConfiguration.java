package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for reading the geofencing-related parameters of the
 * configuration.
 *
 * The instances of this class are available in [Mutable]Configuration
 * objects from [Mutable]Configuration::getGeofenceManagerConfiguration() method.
 * A non-mutable geofence manager configuration is read-only.
 *
 * @see Configuration
 * @see MutableConfiguration
 *
 */
public class GeofenceManagerConfiguration extends ConfigurationSection {
    /**
     * Read view of the geofence section; each getter reads native code by key on every call, with
     * no caching or range checks.
     */
    public GeofenceManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Maximum number of beacon geofences to register on iOS.
     *
     * @return Maximum number of beacon geofences to register on iOS
     */
    public int getBeaconGeofencesToRegisterMaxCountIos() {
        // The Ios suffix is part of the key; the value is read the same way on any platform.
        return super.getInteger("beaconGeofencesToRegisterMaxCountIos");
    }

    /**
     * Period between two scans while the app is in background.
     *
     * @return Period between two scans in background
     */
    public int getBetweenScanPeriodBackground() {
        // Scan periods are ints with no unit in the key, while the InSeconds values below are
        // floats; do not mix the two kinds.
        return super.getInteger("betweenScanPeriodBackground");
    }

    /**
     * Period between two scans while the app is in foreground.
     *
     * @return Period between two scans in foreground
     */
    public int getBetweenScanPeriodForeground() {
        return super.getInteger("betweenScanPeriodForeground");
    }

    /**
     * Period between geofence rechecks, in seconds.
     *
     * @return Period between geofence rechecks, in seconds
     */
    public float getGeofenceRecheckingPeriodInSeconds() {
        // Seconds as a float, e.g. 30.0 for a recheck every half minute; the value is narrowed
        // from a native double.
        return super.getFloat("geofenceRecheckingPeriodInSeconds");
    }

    /**
     * Duration of the geofence window, in seconds.
     *
     * @return Duration of the geofence window, in seconds
     */
    public float getGeofenceWindowDurationInSeconds() {
        return super.getFloat("geofenceWindowDurationInSeconds");
    }

    /**
     * Maximum number of geofences to register on Android.
     *
     * @return Maximum number of geofences to register on Android
     */
    public int getGeofencesToRegisterMaxCountAndroid() {
        // Android and iOS limits are separate keys, so each platform's count is read on its own.
        return super.getInteger("geofencesToRegisterMaxCountAndroid");
    }

    /**
     * Maximum number of geofences to register on iOS.
     *
     * @return Maximum number of geofences to register on iOS
     */
    public int getGeofencesToRegisterMaxCountIos() {
        return super.getInteger("geofencesToRegisterMaxCountIos");
    }

    /**
     * Maximum distance, in meters, of the geofences to register.
     *
     * @return Maximum distance of the geofences to register, in meters
     */
    public float getGeofencesToRegisterMaxDistanceInMeters() {
        // Meters as a float, e.g. 500.0 covers geofences within half a kilometre.
        return super.getFloat("geofencesToRegisterMaxDistanceInMeters");
    }

    /**
     * Period since the last trigger of a global geofence during which it is
     * ignored, in seconds.
     *
     * @return Ignore period since the last trigger of a global geofence, in seconds
     */
    public float getGlobalGeofenceIgnorePeriodSinceLastTriggerInSeconds() {
        return super.getFloat("globalGeofenceIgnorePeriodSinceLastTriggerInSeconds");
    }

    /**
     * Whether global geofencing is enabled or not.
     *
     * @return Whether global geofencing is enabled or not
     */
    public boolean getIsGlobalGeofencingEnabled() {
        return super.getBoolean("isGlobalGeofencingEnabled");
    }

    /**
     * Whether level geofencing is enabled or not.
     *
     * @return Whether level geofencing is enabled or not
     */
    public boolean getIsLevelGeofencingEnabled() {
        return super.getBoolean("isLevelGeofencingEnabled");
    }

    /**
     * Distance tolerance for entering a level geofence.
     *
     * @return Distance tolerance for entering a level geofence
     */
    public float getLevelGeofenceDistanceToleranceForEnter() {
        // Enter and exit tolerances are read under separate keys, so they can hold different
        // values.
        return super.getFloat("levelGeofenceDistanceToleranceForEnter");
    }

    /**
     * Distance tolerance for exiting a level geofence.
     *
     * @return Distance tolerance for exiting a level geofence
     */
    public float getLevelGeofenceDistanceToleranceForExit() {
        return super.getFloat("levelGeofenceDistanceToleranceForExit");
    }

    /**
     * Period since the last trigger of a level geofence during which it is
     * ignored, in seconds.
     *
     * @return Ignore period since the last trigger of a level geofence, in seconds
     */
    public float getLevelGeofenceIgnorePeriodSinceLastTriggerInSeconds() {
        // Seconds as a float, like the global ignore period above, but stored under its own key.
        return super.getFloat("levelGeofenceIgnorePeriodSinceLastTriggerInSeconds");
    }

    /**
     * The worst location accuracy that is accepted.
     *
     * @return The worst location accuracy that is accepted
     */
    public float getLocationWorstAccuracyAccepted() {
        // A float with no unit in the key; compare it only with accuracies given in the same unit.
        return super.getFloat("locationWorstAccuracyAccepted");
    }

    /**
     * Timeout interval of a region.
     *
     * @return Timeout interval of a region
     */
    public float getRegionTimeoutInterval() {
        return super.getFloat("regionTimeoutInterval");
    }

    /**
     * Period of a single scan while the app is in background.
     *
     * @return Period of a single scan in background
     */
    public int getScanPeriodBackground() {
        return super.getInteger("scanPeriodBackground");
    }

    /**
     * Period of a single scan while the app is in foreground.
     *
     * @return Period of a single scan in foreground
     */
    public int getScanPeriodForeground() {
        return super.getInteger("scanPeriodForeground");
    }

    /**
     * Threshold, in meters, above which a GPS location change is significant.
     *
     * @return significantGPSChangeThresholdInMeters
     */
    public float getSignificantGPSChangeThresholdInMeters() {
        // The key spells GPS in capitals and must match the setter's string exactly.
        return super.getFloat("significantGPSChangeThresholdInMeters");
    }
}
