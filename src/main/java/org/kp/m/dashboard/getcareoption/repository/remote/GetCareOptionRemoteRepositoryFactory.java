/*
 * Builds GetCareAdviceRemoteRepositoryImpl from four providers that are held until get(). Each
 * get() resolves the request executor, session, build configuration and mobile configuration,
 * casts them, and passes them in that order to newInstance, which constructs a new repository.
 */
package org.kp.m.dashboard.getcareoption.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

/**
 * Dagger factory for GetCareAdviceRemoteRepositoryImpl.
 */
public final class GetCareOptionRemoteRepositoryFactory implements Factory {
    public final Provider networkProvider;
    public final Provider sessionProvider;
    /**
     * Supplies BuildConfiguration, while commonsConfigProvider supplies MobileConfig. The two
     * config providers are easy to swap, but they are cast to different types.
     */
    public final Provider configProvider;
    public final Provider commonsConfigProvider;

    public GetCareOptionRemoteRepositoryFactory(Provider networkProvider, Provider sessionProvider, Provider configProvider, Provider commonsConfigProvider) {
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.commonsConfigProvider = commonsConfigProvider;
    }

    @Override // javax.inject.Provider
    public GetCareAdviceRemoteRepositoryImpl get() {
        // Runs on every request for the repository, so the providers are consulted each time. A
        // wrong binding throws ClassCastException here.
        return newInstance((RequestExecutor) this.networkProvider.get(), (SessionManager) this.sessionProvider.get(), (BuildConfiguration) this.configProvider.get(), (MobileConfig) this.commonsConfigProvider.get());
    }

    public static GetCareOptionRemoteRepositoryFactory create(Provider networkProvider, Provider sessionProvider, Provider configProvider, Provider commonsConfigProvider) {
        return new GetCareOptionRemoteRepositoryFactory(networkProvider, sessionProvider, configProvider, commonsConfigProvider);
    }

    /**
     * Direct construction path with no providers, useful where the dependencies already exist.
     */
    public static GetCareAdviceRemoteRepositoryImpl newInstance(RequestExecutor network, SessionManager session, BuildConfiguration config, MobileConfig commonsConfig) {
        return new GetCareAdviceRemoteRepositoryImpl(network, session, config, commonsConfig);
    }
}
