/*
 * Builds a PhoneRepositoryImpl for Dagger from providers of a request executor, session manager,
 * build configuration and Gson. Each get call draws one value from every provider, casts it, and
 * hands the four to newInstance, so every call yields a new repository. The factory holds no other
 * state.
 */
package org.kp.m.settings.contactinfo.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class UpdateEmailRemoteFactory implements Factory {
    public final Provider networkProvider;

    public final Provider commonsProvider;

    public final Provider configProvider;

    /**
     * Supplies the Gson passed as the repository's fourth argument.
     */
    public final Provider gsonProvider;

    public UpdateEmailRemoteFactory(Provider networkProvider, Provider commonsProvider, Provider configProvider, Provider gsonProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public PhoneRepositoryImpl get() {
        // A provider returning the wrong type makes the cast here throw ClassCastException.
        return newInstance((RequestExecutor) networkProvider.get(), (SessionManager) commonsProvider.get(),
                (BuildConfiguration) configProvider.get(), (Gson) gsonProvider.get());
    }

    public static UpdateEmailRemoteFactory create(Provider networkProvider, Provider commonsProvider, Provider configProvider, Provider gsonProvider) {
        return new UpdateEmailRemoteFactory(networkProvider,
                commonsProvider, configProvider, gsonProvider);
    }

    /**
     * Lets callers that already hold the dependencies build the repository without providers.
     */
    public static PhoneRepositoryImpl newInstance(RequestExecutor requestExecutor, SessionManager sessionManager,
                                                  BuildConfiguration configuration,
                                                  Gson gson) {
        return new PhoneRepositoryImpl(requestExecutor, sessionManager, configuration, gson);
    }
}
