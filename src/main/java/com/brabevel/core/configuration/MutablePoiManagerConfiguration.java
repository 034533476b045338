package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for changing the point-of-interest-related parameters of the configuration.
 *
 * @see MutableConfiguration
 */
public class MutablePoiManagerConfiguration extends PoiManagerConfiguration {
    public MutablePoiManagerConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }
}
