/*
 * Dagger factory that builds an AppConfigRemoteRepository from a request executor, a build
 * configuration and a session manager. Each get() asks the three providers for their values and
 * passes them to newInstance, which calls the repository constructor, so every call returns a new
 * repository object. The constructor, create() and newInstance all use the executor,
 * configuration, session order.
 */
package org.kp.m.session.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class ConfigRemoteFactory implements Factory<AppConfigRemoteRepository> {
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<RequestExecutor> networkProvider;

    @Override
    public AppConfigRemoteRepository get() {
        // The order of arguments here must match newInstance's signature, not the order in which
        // the fields are declared; a swap would not compile because the three types differ.
        return newInstance((RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (SessionManager) this.commonsProvider.get());
    }

    public ConfigRemoteFactory(Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configurationProvider, Provider<SessionManager> commonsProvider) {
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
        this.commonsProvider = commonsProvider;
    }

    public static ConfigRemoteFactory create(Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configurationProvider, Provider<SessionManager> commonsProvider) {
        return new ConfigRemoteFactory(networkProvider, configurationProvider, commonsProvider);
    }

    /**
     * Builds the repository directly when the dependencies are already resolved.
     */
    public static AppConfigRemoteRepository newInstance(RequestExecutor requestExecutor, BuildConfiguration buildConfiguration, SessionManager sessionManager) {
        return new AppConfigRemoteRepository(requestExecutor, buildConfiguration, sessionManager);
    }
}
