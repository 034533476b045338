/*
 * Dagger factory that builds a RemotePlaceOrderRepository from five providers. get() resolves the
 * session, user session, configuration and Gson providers at call time and passes them to
 * newInstance. baseProvider is passed along unresolved, as a Provider. Nothing is cached here, so
 * each get() call builds a new repository. create only wraps the providers in a factory.
 */
package org.kp.m.pharmacy.checkoutflow.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public final class CheckoutRemoteSourceFactory implements Factory<RemotePlaceOrderRepository> {
    /**
     * Raw-typed provider that is handed to the repository as it is and is never resolved with
     * get() in this class.
     */
    public final Provider baseProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<UserSessionManager> userSessionProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<Gson> gsonProvider;

    public CheckoutRemoteSourceFactory(Provider baseProvider, Provider<SessionManager> commonsProvider, Provider<UserSessionManager> userSessionProvider, Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider) {
        this.baseProvider = baseProvider;
        this.commonsProvider = commonsProvider;
        this.userSessionProvider = userSessionProvider;
        this.configurationProvider = configurationProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override // javax.inject.Provider
    public RemotePlaceOrderRepository get() {
        // Providers are resolved in the order of the newInstance parameters. An exception thrown
        // by any provider propagates out of get().
        return newInstance(this.baseProvider, this.commonsProvider.get(), this.userSessionProvider.get(), this.configurationProvider.get(), this.gsonProvider.get());
    }

    public static CheckoutRemoteSourceFactory create(Provider baseProvider, Provider<SessionManager> commonsProvider, Provider<UserSessionManager> userSessionProvider, Provider<BuildConfiguration> configurationProvider, Provider<Gson> gsonProvider) {
        return new CheckoutRemoteSourceFactory(baseProvider, commonsProvider, userSessionProvider, configurationProvider, gsonProvider);
    }

    /**
     * Static, so it can be called without a factory instance. It takes already resolved
     * dependencies, except baseProvider.
     */
    public static RemotePlaceOrderRepository newInstance(Provider baseProvider, SessionManager sessionManager, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, Gson gson) {
        return new RemotePlaceOrderRepository(baseProvider, sessionManager, userSessionManager, buildConfiguration, gson);
    }
}
