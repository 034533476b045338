/*
 * Exposes only a static provider that passes the build configuration to the module and throws on a
 * null result; the class declares no get.
 */
package org.kp.m.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.TargetManager;
import org.kp.m.configuration.BuildConfiguration;

public abstract class TargetManagerFactory implements Factory<TargetManager> {
    public static TargetManager providesTargetManager(BuildConfiguration configuration) {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesTargetManager(configuration));
    }
}
