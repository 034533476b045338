/*
 * Dagger factory that builds a UserEntitlementsRemoteRepository from a session manager, a request
 * executor and a build configuration. get() reads each provider when it is called and passes the
 * values to newInstance, which calls the repository constructor, so every get() returns a new
 * repository. create() only wraps the public constructor, and both take providers in the session,
 * executor, configuration order.
 */
package org.kp.m.session.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class AppConfigRemoteFactory implements Factory<UserEntitlementsRemoteRepository> {
    public final Provider<SessionManager> commonsProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<RequestExecutor> networkProvider;

    @Override
    public UserEntitlementsRemoteRepository get() {
        // Fields are declared in a different order, so this call follows newInstance's parameters;
        // the three types differ, so a wrong order here fails to compile.
        return newInstance((SessionManager) this.commonsProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configurationProvider.get());
    }

    public AppConfigRemoteFactory(Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configurationProvider) {
        this.commonsProvider = commonsProvider;
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
    }

    public static AppConfigRemoteFactory create(Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configurationProvider) {
        return new AppConfigRemoteFactory(commonsProvider, networkProvider, configurationProvider);
    }

    /**
     * Builds the repository from dependencies the caller already holds, without going through
     * providers.
     */
    public static UserEntitlementsRemoteRepository newInstance(SessionManager sessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration) {
        return new UserEntitlementsRemoteRepository(sessionManager, requestExecutor, buildConfiguration);
    }
}
