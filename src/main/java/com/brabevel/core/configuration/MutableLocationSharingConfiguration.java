package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for changing the location-sharing-related parameters of the configuration.
 *
 * @see MutableConfiguration
 */
public class MutableLocationSharingConfiguration extends LocationSharingConfiguration {
    public MutableLocationSharingConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }
}
