/*
 * Creates the Epic configuration repository implementation from three providers. get() resolves
 * the request executor, a UserSessionManager rather than the SessionManager used by the sibling
 * factories, and the build configuration. It casts each one and passes them to newInstance.
 */
package org.kp.m.dashboard.getcareoption.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;

/**
 * Despite its name, this Dagger factory yields GetCareEpicRepositoryImpl, not
 * GetCareOptionRemoteRepositoryImpl.
 */
public final class GetCareOptionRemoteSourceFactory implements Factory {
    public final Provider networkProvider;
    /**
     * Must yield a UserSessionManager, or the cast in get() throws ClassCastException.
     */
    public final Provider userSessionProvider;
    public final Provider configProvider;

    public GetCareOptionRemoteSourceFactory(Provider networkProvider, Provider userSessionProvider, Provider configProvider) {
        this.networkProvider = networkProvider;
        this.userSessionProvider = userSessionProvider;
        this.configProvider = configProvider;
    }

    @Override // javax.inject.Provider
    public GetCareEpicRepositoryImpl get() {
        // Each call resolves all providers again and constructs a new repository instance.
        return newInstance((RequestExecutor) this.networkProvider.get(), (UserSessionManager) this.userSessionProvider.get(), (BuildConfiguration) this.configProvider.get());
    }

    public static GetCareOptionRemoteSourceFactory create(Provider networkProvider, Provider userSessionProvider, Provider configProvider) {
        return new GetCareOptionRemoteSourceFactory(networkProvider, userSessionProvider, configProvider);
    }

    /**
     * Constructs the repository directly from ready dependencies, in the same order that get()
     * uses.
     */
    public static GetCareEpicRepositoryImpl newInstance(RequestExecutor network, UserSessionManager userSessionManager, BuildConfiguration config) {
        return new GetCareEpicRepositoryImpl(network, userSessionManager, config);
    }
}
