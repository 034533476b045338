/*
 * Builds a new native configuration filled with defaults and exposes nine of its sections through
 * mutable wrappers whose setters write straight into that native object. The no-argument
 * constructor is the only way to create one: super() obtains the default native configuration
 * first, then each section handle is fetched and wrapped once. It extends ConfigurationWrapper
 * rather than Configuration, so it cannot be passed where a Configuration is expected, and its
 * getters return the Mutable section types.
 */
package com.brabevel.core.configuration;

import androidx.annotation.NonNull;

/**
 * This is a mutable configuration object created with the default
 * configuration. You can parametrize it by setting the fields in its
 * sections.
 *
 * @see Configuration
 */
public class MutableConfiguration extends ConfigurationWrapper {
    /**
     * Each wrapper is created once in the constructor and kept, so repeated getter calls return
     * the same object and all writes through it reach the same native section.
     */
    private final MutableAppStateManagerConfiguration appStateManagerConfiguration;
    private final MutableDataManagerConfiguration dataManagerConfiguration;
    private final MutableGeofenceManagerConfiguration geofenceManagerConfiguration;
    private final MutableLocationSharingConfiguration locationSharingConfiguration;
    private final MutablePathManagerConfiguration pathManagerConfiguration;
    private final MutablePoiManagerConfiguration poiManagerConfiguration;
    private final MutablePositionManagerConfiguration positionManagerConfiguration;
    private final MutableSdkConfiguration sdkConfiguration;
    private final MutableUserInterfaceConfiguration userInterfaceConfiguration;

    /**
     * super() must come first because the section lookups below read the native handle that it
     * creates.
     */
    public MutableConfiguration() {
        super();
        // Each Mutable wrapper is given the section handle straight from the bridge with no
        // validity check; isValid on a section reports whether the native side considers that
        // handle valid.
        appStateManagerConfiguration = new MutableAppStateManagerConfiguration(getCppAppStateManagerConfiguration());
        dataManagerConfiguration = new MutableDataManagerConfiguration(getCppDataManagerConfiguration());
        geofenceManagerConfiguration = new MutableGeofenceManagerConfiguration(getCppGeofenceManagerConfiguration());
        locationSharingConfiguration = new MutableLocationSharingConfiguration(getCppLocationSharingConfiguration());
        pathManagerConfiguration = new MutablePathManagerConfiguration(getCppPathManagerConfiguration());
        poiManagerConfiguration = new MutablePoiManagerConfiguration(getCppPoiManagerConfiguration());
        positionManagerConfiguration = new MutablePositionManagerConfiguration(getCppPositionManagerConfiguration());
        sdkConfiguration = new MutableSdkConfiguration(getCppSdkConfiguration());
        userInterfaceConfiguration = new MutableUserInterfaceConfiguration(getCppUserInterfaceConfiguration());
    }

    @NonNull
    public MutableAppStateManagerConfiguration getAppStateManagerConfiguration() {
        return appStateManagerConfiguration;
    }

    @NonNull
    public MutableDataManagerConfiguration getDataManagerConfiguration() {
        return dataManagerConfiguration;
    }

    @NonNull
    public MutableGeofenceManagerConfiguration getGeofenceManagerConfiguration() {
        return geofenceManagerConfiguration;
    }

    @NonNull
    public MutableLocationSharingConfiguration getLocationSharingConfiguration() {
        return locationSharingConfiguration;
    }

    @NonNull
    public MutablePathManagerConfiguration getPathManagerConfiguration() {
        return pathManagerConfiguration;
    }

    @NonNull
    public MutablePoiManagerConfiguration getPoiManagerConfiguration() {
        return poiManagerConfiguration;
    }

    @NonNull
    public MutablePositionManagerConfiguration getPositionManagerConfiguration() {
        return positionManagerConfiguration;
    }

    @NonNull
    public MutableSdkConfiguration getSdkConfiguration() {
        return sdkConfiguration;
    }

    /**
     * Like the other getters, this returns the stored wrapper; values set through it are read back
     * by its inherited getters from the same native section.
     */
    @NonNull
    public MutableUserInterfaceConfiguration getUserInterfaceConfiguration() {
        return userInterfaceConfiguration;
    }
}
