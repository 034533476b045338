/*
 * Supplies OrderDetailsRemoteRepositoryImpl instances through dagger's Factory contract. Five
 * providers are stored at construction. Each get() pulls one value from every provider and hands
 * them to newInstance, so every call yields a fresh repository.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;

/**
 * Providers are raw types, so each value is cast inside get(). A provider bound to the wrong type
 * fails with ClassCastException only when get() runs, not at construction.
 */
public final class OrderDetailsRemoteDataSourceFactory implements Factory {
    public final Provider sessionManagerProvider;
    public final Provider requestExecutorProvider;
    public final Provider buildConfigurationProvider;
    public final Provider pharmacyDataProvider;
    public final Provider gsonProvider;

    public OrderDetailsRemoteDataSourceFactory(Provider sessionManagerProvider, Provider requestExecutorProvider, Provider buildConfigurationProvider, Provider pharmacyDataProvider, Provider gsonProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.requestExecutorProvider = requestExecutorProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.pharmacyDataProvider = pharmacyDataProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Argument order must match newInstance: session manager, request executor, build
     * configuration, the PharmacyOrderSession taken from pharmacyDataProvider, then Gson.
     */
    @Override
    public OrderDetailsRemoteRepositoryImpl get() {
        return newInstance((SessionManager) this.sessionManagerProvider.get(), (RequestExecutor) this.requestExecutorProvider.get(), (BuildConfiguration) this.buildConfigurationProvider.get(), (PharmacyOrderSession) this.pharmacyDataProvider.get(), (Gson) this.gsonProvider.get());
    }

    /**
     * Equivalent to the constructor and performs no checks, so a null provider surfaces only when
     * get() is called.
     */
    public static OrderDetailsRemoteDataSourceFactory create(Provider sessionManagerProvider, Provider requestExecutorProvider, Provider buildConfigurationProvider, Provider pharmacyDataProvider, Provider gsonProvider) {
        return new OrderDetailsRemoteDataSourceFactory(sessionManagerProvider, requestExecutorProvider, buildConfigurationProvider, pharmacyDataProvider, gsonProvider);
    }

    /**
     * Builds the repository directly from ready dependencies, bypassing the providers.
     */
    public static OrderDetailsRemoteRepositoryImpl newInstance(SessionManager sessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration, PharmacyOrderSession pharmacyOrderSession, Gson gson) {
        return new OrderDetailsRemoteRepositoryImpl(sessionManager, requestExecutor, buildConfiguration, pharmacyOrderSession, gson);
    }
}
