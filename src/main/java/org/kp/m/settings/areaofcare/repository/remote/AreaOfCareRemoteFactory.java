/*
 * Dagger factory that builds an AreaOfCareRemoteRepositoryImpl from a request executor, a build
 * configuration and a session manager. get() fetches each dependency from its provider on every
 * call and passes the values to newInstance, which invokes the constructor, so each call returns a
 * new repository. The constructor, create() and newInstance share the executor, configuration,
 * session parameter order.
 */
package org.kp.m.settings.areaofcare.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class AreaOfCareRemoteFactory implements Factory<AreaOfCareRemoteRepositoryImpl> {
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<RequestExecutor> networkProvider;

    @Override
    public AreaOfCareRemoteRepositoryImpl get() {
        // The three argument types differ, so any reordering against newInstance is caught at
        // compile time.
        return newInstance((RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (SessionManager) this.commonsProvider.get());
    }

    public AreaOfCareRemoteFactory(Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configurationProvider, Provider<SessionManager> commonsProvider) {
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
        this.commonsProvider = commonsProvider;
    }

    public static AreaOfCareRemoteFactory create(Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configurationProvider, Provider<SessionManager> commonsProvider) {
        return new AreaOfCareRemoteFactory(networkProvider, configurationProvider, commonsProvider);
    }

    /**
     * Builds the repository directly when the dependencies are already resolved, skipping the
     * providers.
     */
    public static AreaOfCareRemoteRepositoryImpl newInstance(RequestExecutor requestExecutor, BuildConfiguration buildConfiguration, SessionManager sessionManager) {
        return new AreaOfCareRemoteRepositoryImpl(requestExecutor, buildConfiguration, sessionManager);
    }
}
