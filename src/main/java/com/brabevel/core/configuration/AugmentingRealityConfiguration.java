package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for reading the augmented reality-related parameters of the
 * configuration.
 *
 * The instances of this class are available in Configuration objects from
 * Configuration::getAugmentedRealityConfiguration() method. A non-mutable AR
 * configuration is read-only.
 *
 * @see Configuration
 * @see MutableAugmentingRealityConfiguration
 *
 */
public class AugmentingRealityConfiguration extends ConfigurationSection {
    /**
     * Holds only the handle; both reads below go to native code on every call.
     */
    public AugmentingRealityConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Whether augmenting reality is enabled or not.
     *
     * @return Whether augmenting reality is enabled or not
     */
    public boolean getIsAugmentingRealityEnabled() {
        // This flag has its own key, separate from "isEnabled" below; both strings must match the
        // mutable setters exactly.
        return super.getBoolean("isAugmentingRealityEnabled");
    }

    /**
     * Whether the augmented reality section is enabled or not.
     *
     * @return Whether the augmented reality section is enabled or not
     */
    public boolean getIsEnabled() {
        return super.getBoolean("isEnabled");
    }
}
