/*
 * Derives the EnvironmentUrls from the build configuration through the app module's companion
 * method. get() reads the single provider each time and does not keep the result.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.configuration.environment.EnvironmentUrls;

public final class KpEnvConfigFactory implements Factory<EnvironmentUrls> {
    /**
     * Must supply a BuildConfiguration to match the cast in get().
     */
    public final Provider configurationProvider;

    public static KpEnvConfigFactory create(Provider provider) {
        return new KpEnvConfigFactory(provider);
    }

    public static EnvironmentUrls provideKpEnvConfig(BuildConfiguration buildConfiguration) {
        // A null set of URLs becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideKpEnvConfig(buildConfiguration));
    }

    public KpEnvConfigFactory(Provider provider) {
        this.configurationProvider = provider;
    }

    @Override
    public EnvironmentUrls get() {
        return provideKpEnvConfig((BuildConfiguration) configurationProvider.get());
    }
}
