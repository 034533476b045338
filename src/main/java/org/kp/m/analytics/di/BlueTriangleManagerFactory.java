/*
 * Builds the timing-event manager on demand from two providers. Each get pulls a configuration and
 * a context at that moment and passes them to the module. Whatever scoping the providers have
 * therefore decides what the manager is built from; this factory caches nothing.
 */
package org.kp.m.analytics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.BlueTriangleManager;
import org.kp.m.configuration.BuildConfiguration;

public final class BlueTriangleManagerFactory implements Factory<BlueTriangleManager> {
    public final Provider<BuildConfiguration> configProvider;

    public final Provider<Context> contextProvider;

    public BlueTriangleManagerFactory(Provider<BuildConfiguration> configProvider,
                                      Provider<Context> contextProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BlueTriangleManager get() {
        return providesBlueTriangleManager(configProvider.get(), contextProvider.get());
    }

    /**
     * Unlike the argument-free factories, each call returns a new factory bound to the given
     * providers.
     */
    public static BlueTriangleManagerFactory create(Provider<BuildConfiguration> configProvider,
                                                    Provider<Context> contextProvider) {
        return new BlueTriangleManagerFactory(configProvider, contextProvider);
    }

    public static BlueTriangleManager providesBlueTriangleManager(BuildConfiguration config,
                                                                  Context context) {
        // A null from the module throws here rather than reaching the caller.
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesBlueTriangleManager(config, context));
    }
}
