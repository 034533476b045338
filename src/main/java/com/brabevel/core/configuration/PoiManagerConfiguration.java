package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for reading the point-of-interest-related parameters of the configuration.
 *
 * @see Configuration
 * @see MutableConfiguration
 */
public class PoiManagerConfiguration extends ConfigurationSection {
    public PoiManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }
}
