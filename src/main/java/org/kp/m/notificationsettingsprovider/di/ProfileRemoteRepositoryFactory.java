/*
 * Builds the profile remote service from a request executor, session manager, build configuration
 * and Gson. Each get() resolves the four providers again, casts the results and passes them to the
 * static provide method. That method asks the NotificationSettingsModule singleton and throws if
 * it returns null.
 */
package org.kp.m.notificationsettingsprovider.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.notificationsettingsprovider.repository.remote.ProfileRemoteService;

public final class ProfileRemoteRepositoryFactory implements Factory {
    /**
     * Yields the BuildConfiguration.
     */
    public final Provider appConfiguration;
    /**
     * Yields the SessionManager.
     */
    public final Provider commonsUtils;
    public final Provider gson;
    /**
     * Yields the RequestExecutor.
     */
    public final Provider networkService;

    @Override // javax.inject.Provider
    public ProfileRemoteService get() {
        // The order is executor, session manager, build configuration, then Gson. A provider of
        // the wrong type fails here with ClassCastException.
        return provideProfileRemoteRepository((RequestExecutor) this.networkService.get(), (SessionManager) this.commonsUtils.get(), (BuildConfiguration) this.appConfiguration.get(), (Gson) this.gson.get());
    }

    /**
     * The raw Providers are taken by position, so keep create() and this constructor in the same
     * order; a swap still compiles.
     */
    public ProfileRemoteRepositoryFactory(Provider networkServiceProvider, Provider commonsUtilsProvider, Provider appConfigurationProvider, Provider gsonProvider) {
        this.networkService = networkServiceProvider;
        this.commonsUtils = commonsUtilsProvider;
        this.appConfiguration = appConfigurationProvider;
        this.gson = gsonProvider;
    }

    public static ProfileRemoteRepositoryFactory create(Provider networkServiceProvider, Provider commonsUtilsProvider, Provider appConfigurationProvider, Provider gsonProvider) {
        return new ProfileRemoteRepositoryFactory(networkServiceProvider, commonsUtilsProvider, appConfigurationProvider, gsonProvider);
    }

    public static ProfileRemoteService provideProfileRemoteRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, Gson gson) {
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.provideProfileRemoteRepository(requestExecutor, sessionManager, buildConfiguration, gson));
    }
}
