/*
 * Supplies a Transformer2 that GetCareModule.providesGetCareDataMapper builds from the
 * BuildConfiguration. It calls that static GetCareModule method directly rather than going through
 * a companion object.
 */
package org.kp.m.di;

import org.kp.m.commons.Transformer2;
import org.kp.m.configuration.BuildConfiguration;

public final class GetCareDataMapperFactory implements dagger.internal.Factory {
    public final javax.inject.Provider buildConfigurationProvider;

    public GetCareDataMapperFactory(javax.inject.Provider buildConfigurationProvider) {
        this.buildConfigurationProvider = buildConfigurationProvider;
    }

    public static GetCareDataMapperFactory create(javax.inject.Provider buildConfigurationProvider) {
        return new GetCareDataMapperFactory(buildConfigurationProvider);
    }

    public static Transformer2 providesGetCareDataMapper(BuildConfiguration buildConfiguration) {
        // A null mapper from GetCareModule throws NullPointerException here instead of reaching
        // the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(GetCareModule.providesGetCareDataMapper(buildConfiguration));
    }

    @Override // javax.inject.Provider
    public Transformer2 get() {
        // The configuration is fetched from its provider on each get(), and its value is cast
        // before use.
        return providesGetCareDataMapper((BuildConfiguration) this.buildConfigurationProvider.get());
    }
}
