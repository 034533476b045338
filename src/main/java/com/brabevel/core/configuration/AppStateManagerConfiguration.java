package com.brabevel.core.configuration;

import androidx.annotation.NonNull;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for reading the app state-related parameters of the
 * configuration.
 *
 * The instances of this class are available in [Mutable]Configuration
 * objects from [Mutable]Configuration::getAppStateManagerConfiguration() method.
 * A non-mutable app state manager configuration is read-only.
 *
 * @see Configuration
 * @see MutableConfiguration
 *
 */
public class AppStateManagerConfiguration extends ConfigurationSection {
    /**
     * Each getter queries the native section on every call, so it reflects later writes made
     * through the same handle.
     */
    public AppStateManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Battery saving threshold of the performance mode.
     *
     * @return The battery saving threshold of the performance mode
     */
    public float getPerformanceModeBatterySavingThreshold() {
        // Native code returns a double that ConfigurationSection.getFloat narrows to float, so
        // digits beyond float precision are dropped.
        return super.getFloat("performanceModeBatterySavingThreshold");
    }

    /**
     * Performance mode to be applied by default.
     *
     * @return Default performance mode
     */
    @NonNull
    public String getPerformanceModeDefault() {
        // Keys are plain strings shared with MutableAppStateManagerConfiguration; renaming one
        // side compiles but breaks the pairing.
        return super.getString("performanceModeDefault");
    }

    /**
     * Forced performance mode.
     *
     * @return Forced performance mode
     */
    @NonNull
    public String getPerformanceModeForced() {
        return super.getString("performanceModeForced");
    }
}
