/*
 * Owns the handle to one native configuration and hands out the native handles of its sections. An
 * instance either wraps a handle it is given or asks the native side for a new default
 * configuration; the handle is fixed from then on. Each getCpp...Configuration method forwards
 * that handle through Multiplatform.call under a "ConfigurationWrapper.<method>" name and casts
 * the result to CppSharedPtr, making a fresh bridge call on every use; Configuration and
 * MutableConfiguration call them once each in their constructors and keep the section objects they
 * build.
 */
package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;
import com.brabevel.core.util.JniAccess;

class ConfigurationWrapper {
    static {
        com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform");
    }

    // accessed by the configuration update method inside ConfigurationManager.cpp
    @JniAccess(
        method = "Java_com_brabevel_core_nativecore_wrappers_ConfigurationSection_updateRuntimeConfiguration0",
        source = "ConfigurationManager.cpp"
    )
    private final CppSharedPtr cppConfiguration;

    /**
     * Takes no arguments, so the default values of the new configuration come entirely from the
     * native side.
     */
    private CppSharedPtr createDefaultConfiguration0() {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.createDefaultConfiguration0", new Object[]{});
    }

    /**
     * Each of these takes the whole configuration handle and returns the handle of one section of
     * it, cast from the Object the bridge returns; a null result passes the cast unchanged.
     */
    private CppSharedPtr getAppStateManagerConfiguration0(CppSharedPtr configuration) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.getAppStateManagerConfiguration0", new Object[]{configuration});
    }
    private CppSharedPtr getAugmentedRealityConfiguration0(CppSharedPtr configuration) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.getAugmentedRealityConfiguration0", new Object[]{configuration});
    }
    private CppSharedPtr getDataManagerConfiguration0(CppSharedPtr configuration) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.getDataManagerConfiguration0", new Object[]{configuration});
    }
    private CppSharedPtr getGeofenceManagerConfiguration0(CppSharedPtr configuration) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.getGeofenceManagerConfiguration0", new Object[]{configuration});
    }
    private CppSharedPtr getLocationSharingConfiguration0(CppSharedPtr configuration) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.getLocationSharingConfiguration0", new Object[]{configuration});
    }
    private CppSharedPtr getPathManagerConfiguration0(CppSharedPtr configuration) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.getPathManagerConfiguration0", new Object[]{configuration});
    }
    private CppSharedPtr getPoiManagerConfiguration0(CppSharedPtr configuration) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.getPoiManagerConfiguration0", new Object[]{configuration});
    }
    private CppSharedPtr getPositionManagerConfiguration0(CppSharedPtr configuration) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.getPositionManagerConfiguration0", new Object[]{configuration});
    }
    private CppSharedPtr getSdkConfiguration0(CppSharedPtr configuration) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.getSdkConfiguration0", new Object[]{configuration});
    }
    private CppSharedPtr getUserInterfaceConfiguration0(CppSharedPtr configuration) {
        return (CppSharedPtr) com.brabevel.multiplatform.Multiplatform.call("ConfigurationWrapper.getUserInterfaceConfiguration0", new Object[]{configuration});
    }

    /**
     * Used by MutableConfiguration, whose instances therefore always start from the native
     * defaults.
     */
    public ConfigurationWrapper() {
        cppConfiguration = createDefaultConfiguration0();
    }

    /**
     * Used by Configuration to wrap an existing native configuration; the handle is stored as
     * given, without a null check.
     */
    public ConfigurationWrapper(CppSharedPtr cppConfiguration) {
        this.cppConfiguration = cppConfiguration;
    }

    /**
     * Not cached: every call goes to the bridge again and returns whatever section handle the
     * native side gives back.
     */
    public CppSharedPtr getCppAppStateManagerConfiguration() {
        return getAppStateManagerConfiguration0(cppConfiguration);
    }

    /**
     * Forwards to getAugmentedRealityConfiguration0 despite the different name.
     */
    public CppSharedPtr getCppAugmentedRealityManagerConfiguration() {
        return getAugmentedRealityConfiguration0(cppConfiguration);
    }

    public CppSharedPtr getCppDataManagerConfiguration() {
        return getDataManagerConfiguration0(cppConfiguration);
    }

    public CppSharedPtr getCppGeofenceManagerConfiguration() {
        return getGeofenceManagerConfiguration0(cppConfiguration);
    }

    public CppSharedPtr getCppLocationSharingConfiguration() {
        return getLocationSharingConfiguration0(cppConfiguration);
    }

    public CppSharedPtr getCppPathManagerConfiguration() {
        return getPathManagerConfiguration0(cppConfiguration);
    }

    public CppSharedPtr getCppPoiManagerConfiguration() {
        return getPoiManagerConfiguration0(cppConfiguration);
    }

    public CppSharedPtr getCppPositionManagerConfiguration() {
        return getPositionManagerConfiguration0(cppConfiguration);
    }

    public CppSharedPtr getCppSdkConfiguration() {
        return getSdkConfiguration0(cppConfiguration);
    }

    public CppSharedPtr getCppUserInterfaceConfiguration() {
        return getUserInterfaceConfiguration0(cppConfiguration);
    }
}
