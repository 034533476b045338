/*
 * Dagger factory that builds a CareTeamMembersRemoteRepositoryImpl from four providers: a session
 * manager, a request executor, the build configuration and a Gson instance. The constructor and
 * create() take the providers in the order commons, network, config, gson. That differs from the
 * field order, so arguments must be passed by that parameter order.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class EnterpriseRemoteRepositoryFactory implements Factory {
    public final Provider commonsProvider;
    public final Provider configProvider;
    public final Provider gsonProvider;
    public final Provider networkProvider;

    public EnterpriseRemoteRepositoryFactory(Provider commonsProvider, Provider networkProvider, Provider configProvider, Provider gsonProvider) {
        this.commonsProvider = commonsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
    }

    public static EnterpriseRemoteRepositoryFactory create(Provider commonsProvider, Provider networkProvider, Provider configProvider, Provider gsonProvider) {
        return new EnterpriseRemoteRepositoryFactory(commonsProvider, networkProvider, configProvider, gsonProvider);
    }

    /**
     * Creates a new repository from already-resolved dependencies, with no caching.
     */
    public static CareTeamMembersRemoteRepositoryImpl newInstance(SessionManager sessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration, Gson gson) {
        return new CareTeamMembersRemoteRepositoryImpl(sessionManager, requestExecutor, buildConfiguration, gson);
    }

    @Override // javax.inject.Provider
    public CareTeamMembersRemoteRepositoryImpl get() {
        return newInstance((SessionManager) this.commonsProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configProvider.get(), (Gson) this.gsonProvider.get());
    }
}
