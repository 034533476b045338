/*
 * Builds the MemberAccessBlockerUseCase from a remote repository, a SessionManager, a
 * BuildConfiguration and a MobileConfig, all fetched through providers at get() time.
 * FetchAemContentRepoFactory supplies the same repository type, so its output can feed this
 * factory's first provider. The companion's result is null-checked before it is returned.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.login.memberaccessblocker.repository.remote.MemberAccessBlockerRemoteRepository;
import org.kp.m.login.memberaccessblocker.usecase.MemberAccessBlockerUseCase;

public final class FetchAemContentUseCaseFactory implements Factory<MemberAccessBlockerUseCase> {
    /**
     * Provider of the repository handed to the use case; it is resolved on each get(), not at
     * construction.
     */
    public final Provider<MemberAccessBlockerRemoteRepository> fetchAemContentRepoProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<MobileConfig> configProvider;

    public FetchAemContentUseCaseFactory(Provider<MemberAccessBlockerRemoteRepository> fetchAemContentRepoProvider, Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configurationProvider, Provider<MobileConfig> configProvider) {
        this.fetchAemContentRepoProvider = fetchAemContentRepoProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.configProvider = configProvider;
    }

    /**
     * Resolves the four providers in declaration order and delegates to the static provide method,
     * which holds the null check.
     */
    @Override public MemberAccessBlockerUseCase get() {
        return provideFetchAemContentUseCase(fetchAemContentRepoProvider.get(), commonsProvider.get(),
                configurationProvider.get(), configProvider.get());
    }

    public static FetchAemContentUseCaseFactory create(Provider<MemberAccessBlockerRemoteRepository> fetchAemContentRepoProvider, Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configurationProvider, Provider<MobileConfig> configProvider) {
        return new FetchAemContentUseCaseFactory(fetchAemContentRepoProvider, commonsProvider, configurationProvider, configProvider);
    }

    public static MemberAccessBlockerUseCase provideFetchAemContentUseCase(MemberAccessBlockerRemoteRepository fetchAemContentRepo, SessionManager commons, BuildConfiguration buildConfiguration, MobileConfig configuration) {
        // Throws NullPointerException when the companion yields null, so get() returns a non-null
        // use case or fails.
        return checkNotNullFromProvides(LoginProvidersModule.Companion.provideFetchAemContentUseCase(fetchAemContentRepo, commons, buildConfiguration, configuration));
    }
}
