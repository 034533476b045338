/*
 * A Dagger factory that produces PexipEnvironmentLocalRepository2 objects from a SharedPreferences
 * provider and a BuildConfiguration provider. The providers are stored on construction. get()
 * resolves one value from each and hands both to newInstance, the only place the repository
 * constructor runs. create() is a static alias for the constructor.
 */
package org.kp.m.appts.enviorment.repository.local;

import android.content.SharedPreferences;

import org.kp.m.configuration.BuildConfiguration;

/**
 * Builds a new PexipEnvironmentLocalRepository2 on every get(). The SharedPreferences and build
 * configuration are resolved at that moment, not when the factory is constructed.
 */
public final class PexipEnvironmentLocalRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<? extends SharedPreferences> sharedPreferencesProvider;

    public final javax.inject.Provider<? extends BuildConfiguration> configurationProvider;

    public PexipEnvironmentLocalRepositoryFactory(
            javax.inject.Provider<? extends SharedPreferences> sharedPreferencesProvider,
            javax.inject.Provider<? extends BuildConfiguration> configurationProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public PexipEnvironmentLocalRepository2 get() {
        // Preferences come first, then configuration, matching the parameter order of newInstance
        // and of the repository constructor.
        return newInstance(sharedPreferencesProvider.get(), configurationProvider.get());
    }

    public static PexipEnvironmentLocalRepositoryFactory create(
            javax.inject.Provider<? extends SharedPreferences> sharedPreferencesProvider,
            javax.inject.Provider<? extends BuildConfiguration> configurationProvider) {
        // Same result as the constructor. It exists as a static entry point so callers can build
        // the factory without naming the constructor.
        return new PexipEnvironmentLocalRepositoryFactory(sharedPreferencesProvider, configurationProvider);
    }

    /**
     * Lets callers that already hold the two resolved values build the repository without
     * providers. No null checks are done.
     */
    public static PexipEnvironmentLocalRepository2 newInstance(SharedPreferences sharedPreferences, BuildConfiguration configuration) {
        return new PexipEnvironmentLocalRepository2(sharedPreferences, configuration);
    }
}
