/*
 * Static helper that returns the user feature configuration from MmrModule.provideCommonConfig and
 * throws NullPointerException if it is null; the abstract class cannot be instantiated itself.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.config.UserFeatureConfig;

public abstract class CommonConfigFactory implements Factory<UserFeatureConfig> {
    public static UserFeatureConfig provideCommonConfig(MmrModule mmrModule) {
        UserFeatureConfig provideCommonConfig = mmrModule.provideCommonConfig();
        Preconditions.checkNotNullFromProvides(provideCommonConfig);
        return provideCommonConfig;
    }
}
