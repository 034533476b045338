/*
 * Gives read-only access to a native configuration, held through a CppSharedPtr handle, split into
 * ten typed sections. The constructor hands the handle to ConfigurationWrapper, then asks it for
 * each section's native handle and wraps each one in its section reader class; the getters only
 * return those wrappers. Every section reader reads from the one native configuration passed in,
 * and each read is a new bridge call, so values seen here follow whatever that native object holds
 * at the moment of the read.
 */
package com.brabevel.core.configuration;

import androidx.annotation.NonNull;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This is a read-only configuration object. Use MutableConfiguration to
 * change the parameters.
 *
 * @see MutableConfiguration
 */
public class Configuration extends ConfigurationWrapper {
    /**
     * Each section reader is built once, in the constructor, and never replaced, so every getter
     * call returns the same instance.
     */
    private final AppStateManagerConfiguration appStateManagerConfiguration;
    private final AugmentingRealityConfiguration augmentingRealityConfiguration;
    private final DataManagerConfiguration dataManagerConfiguration;
    private final GeofenceManagerConfiguration geofenceManagerConfiguration;
    private final LocationSharingConfiguration locationSharingConfiguration;
    private final PathManagerConfiguration pathManagerConfiguration;
    private final PoiManagerConfiguration poiManagerConfiguration;
    private final PositionManagerConfiguration positionManagerConfiguration;
    private final SdkConfiguration sdkConfiguration;
    private final UserInterfaceConfiguration userInterfaceConfiguration;

    /**
     * super(cppConfiguration) must run before the section lookups, because each
     * getCpp...Configuration call reads the handle that the ConfigurationWrapper constructor
     * stores; the handle passed in is used as given, with no copy or default made here.
     */
    public Configuration(CppSharedPtr cppConfiguration) {
        super(cppConfiguration);
        appStateManagerConfiguration = new AppStateManagerConfiguration(getCppAppStateManagerConfiguration());
        // The augmented reality section comes from getCppAugmentedRealityManagerConfiguration,
        // whose name differs from the getter exposed below.
        augmentingRealityConfiguration = new AugmentingRealityConfiguration(getCppAugmentedRealityManagerConfiguration());
        dataManagerConfiguration = new DataManagerConfiguration(getCppDataManagerConfiguration());
        geofenceManagerConfiguration = new GeofenceManagerConfiguration(getCppGeofenceManagerConfiguration());
        locationSharingConfiguration = new LocationSharingConfiguration(getCppLocationSharingConfiguration());
        pathManagerConfiguration = new PathManagerConfiguration(getCppPathManagerConfiguration());
        poiManagerConfiguration = new PoiManagerConfiguration(getCppPoiManagerConfiguration());
        positionManagerConfiguration = new PositionManagerConfiguration(getCppPositionManagerConfiguration());
        sdkConfiguration = new SdkConfiguration(getCppSdkConfiguration());
        userInterfaceConfiguration = new UserInterfaceConfiguration(getCppUserInterfaceConfiguration());
    }

    @NonNull
    public AppStateManagerConfiguration getAppStateManagerConfiguration() {
        return appStateManagerConfiguration;
    }

    @NonNull
    public AugmentingRealityConfiguration getAugmentedRealityConfiguration() {
        return augmentingRealityConfiguration;
    }

    @NonNull
    public DataManagerConfiguration getDataManagerConfiguration() {
        return dataManagerConfiguration;
    }

    @NonNull
    public GeofenceManagerConfiguration getGeofenceManagerConfiguration() {
        return geofenceManagerConfiguration;
    }

    @NonNull
    public LocationSharingConfiguration getLocationSharingConfiguration() {
        return locationSharingConfiguration;
    }

    @NonNull
    public PathManagerConfiguration getPathManagerConfiguration() {
        return pathManagerConfiguration;
    }

    @NonNull
    public PoiManagerConfiguration getPoiManagerConfiguration() {
        return poiManagerConfiguration;
    }

    @NonNull
    public PositionManagerConfiguration getPositionManagerConfiguration() {
        return positionManagerConfiguration;
    }

    @NonNull
    public SdkConfiguration getSdkConfiguration() {
        return sdkConfiguration;
    }

    @NonNull
    public UserInterfaceConfiguration getUserInterfaceConfiguration() {
        return userInterfaceConfiguration;
    }
}
