package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for reading the data-related parameters of the
 * configuration.
 *
 * The instances of this class are available in [Mutable]Configuration
 * objects from [Mutable]Configuration::getDataManagerConfiguration() method. A
 * non-mutable data manager configuration is read-only.
 *
 * @see Configuration
 * @see MutableConfiguration
 *
 */
public class DataManagerConfiguration extends ConfigurationSection {
    /**
     * Read view of the data manager section; every value is fetched from native code on each call.
     */
    public DataManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Maximum age of the cached data, in seconds.
     *
     * @return Maximum age of the cached data, in seconds
     */
    public int getDataCacheMaxAgeSeconds() {
        // Whole seconds as an int, e.g. 3600 for one hour; the int range tops out at 2147483647
        // seconds, about 68 years.
        return super.getInteger("dataCacheMaxAgeSeconds");
    }

    /**
     * Whether beacon statuses uploading is enabled or not.
     *
     * @return Whether beacon statuses uploading is enabled or not
     */
    public boolean getIsBeaconStatusesUploadEnabled() {
        // Keys here must match the strings in MutableDataManagerConfiguration exactly, or a value
        // set there does not read back.
        return super.getBoolean("isBeaconStatusesUploadEnabled");
    }

    /**
     * Whether native feature availability uploading is enabled or not.
     *
     * @return Whether native feature availability uploading is enabled or not
     */
    public boolean getIsNativeFeatureAvailabilityUploadEnabled() {
        return super.getBoolean("isNativeFeatureAvailabilityUploadEnabled");
    }

    /**
     * Bad streak threshold of the network coordinator.
     *
     * @return Bad streak threshold of the network coordinator
     */
    public int getNetworkCoordinatorBadStreakThreshold() {
        // Streak thresholds are plain ints, and this class does no range check, so zero or
        // negative values come back as stored.
        return super.getInteger("networkCoordinatorBadStreakThreshold");
    }

    /**
     * Count of package slots of the network coordinator.
     *
     * @return Count of package slots of the network coordinator
     */
    public int getNetworkCoordinatorCountPackageSlots() {
        return super.getInteger("networkCoordinatorCountPackageSlots");
    }

    /**
     * Dispatch period of the network coordinator.
     *
     * @return Dispatch period of the network coordinator
     */
    public float getNetworkCoordinatorDispatchPeriod() {
        // The network coordinator periods are floats narrowed from native doubles; the key names
        // give no unit.
        return super.getFloat("networkCoordinatorDispatchPeriod");
    }

    /**
     * Flushing period of the network coordinator.
     *
     * @return Flushing period of the network coordinator
     */
    public float getNetworkCoordinatorFlushingPeriod() {
        return super.getFloat("networkCoordinatorFlushingPeriod");
    }

    /**
     * Good streak threshold of the network coordinator.
     *
     * @return Good streak threshold of the network coordinator
     */
    public int getNetworkCoordinatorGoodStreakThreshold() {
        return super.getInteger("networkCoordinatorGoodStreakThreshold");
    }

    /**
     * Status report period of the network coordinator.
     *
     * @return Status report period of the network coordinator
     */
    public float getNetworkCoordinatorStatusReportPeriod() {
        return super.getFloat("networkCoordinatorStatusReportPeriod");
    }
}
