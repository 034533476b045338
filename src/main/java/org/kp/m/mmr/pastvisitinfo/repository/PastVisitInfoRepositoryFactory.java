/*
 * Supplies PastVisitInfoRemoteRepository instances for Dagger. get() draws a SessionManager, a
 * RequestExecutor and a BuildConfiguration from three raw providers, casts them, and builds a new
 * repository through newInstance.
 */
package org.kp.m.mmr.pastvisitinfo.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class PastVisitInfoRepositoryFactory implements Factory {
    public final Provider commonsProvider;
    public final Provider configProvider;
    public final Provider networkProvider;

    /**
     * The parameter order is session, network, config. create passes its arguments in this order,
     * while the fields are declared in a different one.
     */
    public PastVisitInfoRepositoryFactory(Provider commonsProvider, Provider networkProvider, Provider configProvider) {
        this.commonsProvider = commonsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
    }

    public static PastVisitInfoRepositoryFactory create(Provider commonsProvider, Provider networkProvider, Provider configProvider) {
        return new PastVisitInfoRepositoryFactory(commonsProvider, networkProvider, configProvider);
    }

    @Override
    public PastVisitInfoRemoteRepository get() {
        // Each get() returns a new repository. The cast throws if a provider is bound to a
        // different type.
        return newInstance((SessionManager) this.commonsProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configProvider.get());
    }

    public static PastVisitInfoRemoteRepository newInstance(SessionManager sessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration) {
        return new PastVisitInfoRemoteRepository(sessionManager, requestExecutor, buildConfiguration);
    }
}
