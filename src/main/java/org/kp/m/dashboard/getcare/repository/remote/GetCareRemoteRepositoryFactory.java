/*
 * Dagger factory that produces WaitTimeRemoteRepository instances from three providers: session,
 * request executor and build configuration. The providers are held until get(), which resolves
 * each one, casts it, and hands the results to newInstance.
 */
package org.kp.m.dashboard.getcare.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class GetCareRemoteRepositoryFactory implements Factory {
    /**
     * Despite its name, this supplies the SessionManager, which is the first constructor argument.
     */
    public final Provider commonsProvider;
    public final Provider networkProvider;
    public final Provider configProvider;

    public GetCareRemoteRepositoryFactory(Provider commonsProvider, Provider networkProvider, Provider configProvider) {
        this.commonsProvider = commonsProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
    }

    @Override // javax.inject.Provider
    public WaitTimeRemoteRepository get() {
        // Resolves all three providers on every call and returns a new repository. A mis-typed
        // binding fails here with a ClassCastException.
        return newInstance((SessionManager) this.commonsProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configProvider.get());
    }

    public static GetCareRemoteRepositoryFactory create(Provider commonsProvider, Provider networkProvider, Provider configProvider) {
        return new GetCareRemoteRepositoryFactory(commonsProvider, networkProvider, configProvider);
    }

    public static WaitTimeRemoteRepository newInstance(SessionManager commons, RequestExecutor network, BuildConfiguration config) {
        return new WaitTimeRemoteRepository(commons, network, config);
    }
}
