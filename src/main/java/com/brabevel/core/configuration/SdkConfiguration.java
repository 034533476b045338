package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;
import java.util.List;

/**
 * This class allows for reading the SDK-related parameters of the configuration.
 *
 * @see Configuration
 * @see MutableConfiguration
 */
public class SdkConfiguration extends ConfigurationSection {
    public SdkConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    public List<String> getUuidList() {
        return super.getStringList("uuidList");
    }
}
