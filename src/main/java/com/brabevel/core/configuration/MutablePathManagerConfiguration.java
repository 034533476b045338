package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for changing the path-related parameters of the configuration.
 *
 * @see MutableConfiguration
 */
public class MutablePathManagerConfiguration extends PathManagerConfiguration {
    public MutablePathManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }
}
