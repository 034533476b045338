/*
 * Builds a ContactEmailRepositoryImpl for Dagger from four providers: request executor, session
 * manager, build configuration and Gson. Each get call draws one value from every provider, casts
 * it, and passes the four to newInstance in that order. As a result, every call yields a new
 * repository.
 */
package org.kp.m.settings.contactinfo.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class ContactInfoRemoteSourceFactory implements Factory {
    public final Provider networkProvider;

    public final Provider commonsProvider;

    public final Provider configProvider;

    /**
     * Supplies the Gson instance, the one dependency this factory takes beyond the three used by
     * the contact info repository factory.
     */
    public final Provider gsonProvider;

    public ContactInfoRemoteSourceFactory(Provider networkProvider, Provider commonsProvider, Provider configProvider, Provider gsonProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ContactEmailRepositoryImpl get() {
        // Cast order must line up with the provider order in the constructor. A mismatch shows up
        // here as a ClassCastException.
        return newInstance((RequestExecutor) networkProvider.get(), (SessionManager) commonsProvider.get(),
                (BuildConfiguration) configProvider.get(), (Gson) gsonProvider.get());
    }

    public static ContactInfoRemoteSourceFactory create(Provider networkProvider, Provider commonsProvider, Provider configProvider, Provider gsonProvider) {
        return new ContactInfoRemoteSourceFactory(networkProvider,
                commonsProvider, configProvider, gsonProvider);
    }

    /**
     * Builds the repository directly when the four dependencies are already at hand.
     */
    public static ContactEmailRepositoryImpl newInstance(RequestExecutor requestExecutor, SessionManager sessionManager,
                                                         BuildConfiguration configuration,
                                                         Gson gson) {
        return new ContactEmailRepositoryImpl(requestExecutor, sessionManager, configuration, gson);
    }
}
