/*
 * A Dagger factory that builds a PexipEnvironmentSelectionUseCase from a local repository and a
 * BuildConfiguration. get() resolves both providers at call time and passes them to newInstance,
 * so each call yields a new use-case object around whatever the providers return then. create() is
 * a static alias for the constructor.
 */
package org.kp.m.appts.enviorment.usecase;

import org.kp.m.appts.enviorment.repository.local.PexipEnvironmentLocalRepository;
import org.kp.m.configuration.BuildConfiguration;

public final class PexipEnvironmentUseCaseFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<? extends PexipEnvironmentLocalRepository> localRepositoryProvider;

    public final javax.inject.Provider<? extends BuildConfiguration> configurationProvider;

    public PexipEnvironmentUseCaseFactory(
            javax.inject.Provider<? extends PexipEnvironmentLocalRepository> localRepositoryProvider,
            javax.inject.Provider<? extends BuildConfiguration> configurationProvider) {
        this.localRepositoryProvider = localRepositoryProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public PexipEnvironmentSelectionUseCase get() {
        // The repository is typed as the PexipEnvironmentLocalRepository interface, so whichever
        // implementation its provider is bound to is accepted. The repository is passed first and
        // the configuration second.
        return newInstance(localRepositoryProvider.get(), configurationProvider.get());
    }

    public static PexipEnvironmentUseCaseFactory create(
            javax.inject.Provider<? extends PexipEnvironmentLocalRepository> localRepositoryProvider,
            javax.inject.Provider<? extends BuildConfiguration> configurationProvider) {
        return new PexipEnvironmentUseCaseFactory(localRepositoryProvider, configurationProvider);
    }

    /**
     * Builds the use case directly from resolved values, without providers or null checks.
     */
    public static PexipEnvironmentSelectionUseCase newInstance(PexipEnvironmentLocalRepository localRepository, BuildConfiguration configuration) {
        return new PexipEnvironmentSelectionUseCase(localRepository, configuration);
    }
}
