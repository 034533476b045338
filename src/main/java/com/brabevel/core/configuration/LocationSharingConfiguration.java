package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for reading the location-sharing-related parameters of the configuration.
 *
 * @see Configuration
 * @see MutableConfiguration
 */
public class LocationSharingConfiguration extends ConfigurationSection {
    public LocationSharingConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }
}
