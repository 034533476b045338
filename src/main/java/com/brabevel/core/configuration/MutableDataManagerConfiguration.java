package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for changing the data-related parameters of the
 * configuration.
 *
 * The instances of this class are available from
 * MutableConfiguration::getDataManagerConfiguration() method.
 *
 * @see MutableConfiguration
 */
public class MutableDataManagerConfiguration extends DataManagerConfiguration {
    /**
     * Each setter writes one key straight to native code with no validation, so negative periods
     * or thresholds pass through.
     */
    public MutableDataManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Maximum age of the cached data, in seconds.
     *
     * @param value Maximum age of the cached data, in seconds
     */
    public void setDataCacheMaxAgeSeconds(int value) {
        // Whole seconds as an int, e.g. 86400 for one day; the largest value is 2147483647.
        super.setInteger("dataCacheMaxAgeSeconds", value);
    }

    /**
     * Whether beacon statuses uploading is enabled or not.
     *
     * @param value Whether beacon statuses uploading is enabled or not
     */
    public void setIsBeaconStatusesUploadEnabled(boolean value) {
        // Keys must match DataManagerConfiguration's getters exactly, or values set here are not
        // read back.
        super.setBoolean("isBeaconStatusesUploadEnabled", value);
    }

    /**
     * Whether native feature availability uploading is enabled or not.
     *
     * @param value Whether native feature availability uploading is enabled or not
     */
    public void setIsNativeFeatureAvailabilityUploadEnabled(boolean value) {
        super.setBoolean("isNativeFeatureAvailabilityUploadEnabled", value);
    }

    /**
     * Bad streak threshold of the network coordinator.
     *
     * @param value Bad streak threshold of the network coordinator
     */
    public void setNetworkCoordinatorBadStreakThreshold(int value) {
        super.setInteger("networkCoordinatorBadStreakThreshold", value);
    }

    /**
     * Dispatch period of the network coordinator.
     *
     * @param value Dispatch period of the network coordinator
     */
    public void setNetworkCoordinatorDispatchPeriod(float value) {
        // The float passes down unchanged; getNetworkCoordinatorDispatchPeriod returns the same
        // float.
        super.setFloat("networkCoordinatorDispatchPeriod", value);
    }

    /**
     * Flushing period of the network coordinator.
     *
     * @param value Flushing period of the network coordinator
     */
    public void setNetworkCoordinatorFlushingPeriod(float value) {
        super.setFloat("networkCoordinatorFlushingPeriod", value);
    }

    /**
     * Good streak threshold of the network coordinator.
     *
     * @param value Good streak threshold of the network coordinator
     */
    public void setNetworkCoordinatorGoodStreakThreshold(int value) {
        super.setInteger("networkCoordinatorGoodStreakThreshold", value);
    }

    /**
     * Status report period of the network coordinator.
     *
     * @param value Status report period of the network coordinator
     */
    public void setNetworkCoordinatorStatusReportPeriod(float value) {
        super.setFloat("networkCoordinatorStatusReportPeriod", value);
    }
}
