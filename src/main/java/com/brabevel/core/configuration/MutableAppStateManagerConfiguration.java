package com.brabevel.core.configuration;

import androidx.annotation.NonNull;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for changing the app state-related parameters of the
 * configuration.
 *
 * The instances of this class are available from
 * MutableConfiguration::getAppStateManagerConfiguration() method.
 *
 * @see MutableConfiguration
 */
public class MutableAppStateManagerConfiguration extends AppStateManagerConfiguration {
    /**
     * MutableConfiguration builds this over a section of the default configuration; setters write
     * straight to native code.
     */
    public MutableAppStateManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Sets the battery saving threshold of the performance mode.
     *
     * @param value The battery saving threshold of the performance mode
     */
    public void setPerformanceModeBatterySavingThreshold(float value) {
        // The float passes down unchanged; reading it back through a double and a cast returns the
        // same float.
        super.setFloat("performanceModeBatterySavingThreshold", value);
    }

    /**
     * Performance mode to be applied by default.
     *
     * @param value Default performance mode
     */
    public void setPerformanceModeDefault(@NonNull String value) {
        // @NonNull is only an annotation; this method passes the value on without checking it.
        super.setString("performanceModeDefault", value);
    }

    /**
     * Forced performance mode.
     *
     * @param value Forced performance mode
     */
    public void setPerformanceModeForced(@NonNull String value) {
        super.setString("performanceModeForced", value);
    }
}
