package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for reading the analytics-related parameters of the
 * configuration.
 *
 * @see MutableAnalyticsConfiguration
 */
public class AnalyticsConfiguration extends ConfigurationSection {
    /**
     * Wraps one native section handle; every read below goes to native code on each call, so
     * nothing is cached in Java.
     */
    public AnalyticsConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Whether analytics is enabled or not.
     *
     * @return Whether analytics is enabled or not
     */
    public boolean getIsEnabled() {
        // This key must match the one MutableAnalyticsConfiguration writes, or a set value is
        // never read back here.
        return super.getBoolean("isEnabled");
    }
}
