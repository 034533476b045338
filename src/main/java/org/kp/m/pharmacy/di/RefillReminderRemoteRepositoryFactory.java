/*
 * Builds the refill reminder remote data source from a service provider, the session manager,
 * build configuration, Gson and the device log. Unlike the other four inputs, the service is
 * passed on as the provider itself, so get leaves its resolution to the module's companion method.
 * The constructor and create share one parameter order, which differs from the field order.
 */
package org.kp.m.pharmacy.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.refillreminder.repository.remote.RefillReminderRemoteDataSource;
import org.kp.mdk.log.KaiserDeviceLog;

public final class RefillReminderRemoteRepositoryFactory implements Factory {
    public final Provider commonsProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider gsonProvider;
    public final Provider serviceProvider;

    public RefillReminderRemoteRepositoryFactory(Provider service, Provider commons, Provider configuration, Provider gson, Provider deviceLog) {
        this.serviceProvider = service;
        this.commonsProvider = commons;
        this.configurationProvider = configuration;
        this.gsonProvider = gson;
        this.deviceLogProvider = deviceLog;
    }

    @Override
    public RefillReminderRemoteDataSource get() {
        // serviceProvider is passed without calling get, so the service instance is obtained only
        // if and when the module code asks the provider for it.
        return provideRefillReminderRemoteRepository(this.serviceProvider, (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (Gson) this.gsonProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }

    public static RefillReminderRemoteRepositoryFactory create(Provider service, Provider commons, Provider configuration, Provider gson, Provider deviceLog) {
        return new RefillReminderRemoteRepositoryFactory(service, commons, configuration, gson, deviceLog);
    }

    /**
     * The first parameter is a raw Provider, not a resolved service.
     */
    public static RefillReminderRemoteDataSource provideRefillReminderRemoteRepository(Provider service, SessionManager commons, BuildConfiguration configuration, Gson gson, KaiserDeviceLog deviceLog) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideRefillReminderRemoteRepository(service, commons, configuration, gson, deviceLog));
    }
}
