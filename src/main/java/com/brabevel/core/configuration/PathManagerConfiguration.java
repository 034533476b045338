package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for reading the path-related parameters of the configuration.
 *
 * @see Configuration
 * @see MutableConfiguration
 */
public class PathManagerConfiguration extends ConfigurationSection {
    public PathManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }
}
