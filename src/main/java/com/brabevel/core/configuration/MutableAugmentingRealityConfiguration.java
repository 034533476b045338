package com.brabevel.core.configuration;

import com.brabevel.core.util.CppSharedPtr;

/**
 * This class allows for changing the augmented reality-related parameters of the
 * configuration.
 *
 * @see AugmentingRealityConfiguration
 */
public class MutableAugmentingRealityConfiguration extends AugmentingRealityConfiguration {
    /**
     * The setters below write under the same keys the inherited getters read.
     */
    public MutableAugmentingRealityConfiguration(CppSharedPtr cppConfigurationSection) {
        super(cppConfigurationSection);
    }

    /**
     * Whether augmenting reality is enabled or not.
     *
     * @param value Whether augmenting reality is enabled or not
     */
    public void setIsAugmentingRealityEnabled(boolean value) {
        // Independent of setIsEnabled; each flag is stored under its own key.
        super.setBoolean("isAugmentingRealityEnabled", value);
    }

    /**
     * Whether the augmented reality section is enabled or not.
     *
     * @param value Whether the augmented reality section is enabled or not
     */
    public void setIsEnabled(boolean value) {
        super.setBoolean("isEnabled", value);
    }
}
