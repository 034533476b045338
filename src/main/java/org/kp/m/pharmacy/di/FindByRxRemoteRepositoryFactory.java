/*
 * Builds the FindByRxRemoteRepository for Dagger from four collaborators: a RequestExecutor, the
 * SessionManager, the BuildConfiguration and a Gson instance. The factory stores one provider per
 * collaborator. get() resolves all four and passes them, in that order, to the static provide
 * method, which delegates to PharmacyModule.Companion and rejects a null result. The static method
 * can be used without the providers when all four values are already at hand.
 */
package org.kp.m.pharmacy.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.pharmacy.findByRx.repository.remote.FindByRxRemoteRepository;

public final class FindByRxRemoteRepositoryFactory implements Factory {
    /**
     * remoteProvider yields the RequestExecutor and commonsProvider yields the SessionManager; the
     * field names do not repeat the types.
     */
    public final Provider<RequestExecutor> remoteProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<Gson> gsonProvider;

    public FindByRxRemoteRepositoryFactory(Provider<RequestExecutor> remoteProvider, Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider) {
        this.remoteProvider = remoteProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.gsonProvider = gsonProvider;
    }

    public static FindByRxRemoteRepositoryFactory create(Provider<RequestExecutor> remoteProvider, Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider) {
        return new FindByRxRemoteRepositoryFactory(remoteProvider, commonsProvider, configurationProvider, gsonProvider);
    }

    public static FindByRxRemoteRepository provideFindByRxRemoteRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, Gson gson) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideFindByRxRemoteRepository(requestExecutor, sessionManager, buildConfiguration, gson));
    }

    /**
     * This class caches nothing: each call resolves every provider again and calls the module
     * method again.
     */
    @Override
    public FindByRxRemoteRepository get() {
        return provideFindByRxRemoteRepository(this.remoteProvider.get(), this.commonsProvider.get(), this.configurationProvider.get(), this.gsonProvider.get());
    }
}
