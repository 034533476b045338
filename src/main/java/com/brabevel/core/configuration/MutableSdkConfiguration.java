package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;
import java.util.List;

/**
 * This class allows for changing the SDK-related parameters of the configuration.
 *
 * @see MutableConfiguration
 */
public class MutableSdkConfiguration extends SdkConfiguration {
    public MutableSdkConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    public void setUuidList(List<String> value) {
        super.setStringList("uuidList", value);
    }
}
