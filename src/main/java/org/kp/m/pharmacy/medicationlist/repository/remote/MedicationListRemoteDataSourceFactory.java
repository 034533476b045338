/*
 * Dagger Factory that builds a MedicationListRemoteRepositoryImpl from five injected Providers.
 * create only stores the Providers. Each get() call resolves four of them, hands the service
 * Provider itself to newInstance unresolved, and newInstance calls the constructor, so every get()
 * returns a new repository.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public final class MedicationListRemoteDataSourceFactory implements Factory<MedicationListRemoteRepositoryImpl> {
    /**
     * The Providers are raw-typed, so the type of each is checked only by the casts in get(); a
     * Provider bound to the wrong type fails there with a ClassCastException.
     */
    public final Provider appUtils;
    public final Provider buildConfiguration;
    public final Provider gson;
    public final Provider service;
    public final Provider userSessionManager;

    public MedicationListRemoteDataSourceFactory(Provider service, Provider appUtils, Provider userSessionManager, Provider buildConfiguration, Provider gson) {
        this.service = service;
        this.appUtils = appUtils;
        this.userSessionManager = userSessionManager;
        this.buildConfiguration = buildConfiguration;
        this.gson = gson;
    }

    public static MedicationListRemoteDataSourceFactory create(Provider service, Provider appUtils, Provider userSessionManager, Provider buildConfiguration, Provider gson) {
        return new MedicationListRemoteDataSourceFactory(service, appUtils, userSessionManager, buildConfiguration, gson);
    }

    /**
     * Lets callers build the repository directly from already-resolved dependencies; service is
     * the one argument still passed as a Provider.
     */
    public static MedicationListRemoteRepositoryImpl newInstance(Provider service, SessionManager appUtils, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, Gson gson) {
        return new MedicationListRemoteRepositoryImpl(service, appUtils, userSessionManager, buildConfiguration, gson);
    }

    @Override
    public MedicationListRemoteRepositoryImpl get() {
        // service is not resolved here, so the repository receives the Provider rather than a
        // service instance. The other arguments follow the constructor's order.
        return newInstance(this.service, (SessionManager) this.appUtils.get(), (UserSessionManager) this.userSessionManager.get(), (BuildConfiguration) this.buildConfiguration.get(), (Gson) this.gson.get());
    }
}
