package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for changing the analytics-related parameters of the
 * configuration.
 *
 * @see AnalyticsConfiguration
 */
public class MutableAnalyticsConfiguration extends AnalyticsConfiguration {
    /**
     * Writes go to the same native section handle that the inherited getters read.
     */
    public MutableAnalyticsConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Whether analytics is enabled or not.
     *
     * @param value Whether analytics is enabled or not
     */
    public void setIsEnabled(boolean value) {
        // Same key as AnalyticsConfiguration.getIsEnabled, so the value set here is what that
        // getter returns.
        super.setBoolean("isEnabled", value);
    }
}
