/*
 * Dagger Factory that builds an AppointmentSlotsRemoteRepository from five javax.inject Providers:
 * SessionManager, RequestExecutor, BuildConfiguration, Gson and KaiserDeviceLog. The constructor
 * and create only store the providers. get pulls one value from each provider, casts it, and
 * passes the five to newInstance, which runs the repository constructor.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Despite the class name, get and newInstance return an AppointmentSlotsRemoteRepository.
 */
public final class AppointmentSlottingRemoteDataSourceFactory implements Factory {

    public final javax.inject.Provider sessionManagerProvider;

    /**
     * networkProvider supplies the RequestExecutor and configProvider supplies the
     * BuildConfiguration, as the casts in get show.
     */
    public final javax.inject.Provider networkProvider;

    public final javax.inject.Provider configProvider;

    public final javax.inject.Provider gsonProvider;

    public final javax.inject.Provider deviceLogProvider;

    public AppointmentSlottingRemoteDataSourceFactory(
            javax.inject.Provider sessionManagerProvider,
            javax.inject.Provider networkProvider,
            javax.inject.Provider configProvider,
            javax.inject.Provider gsonProvider,
            javax.inject.Provider deviceLogProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static AppointmentSlottingRemoteDataSourceFactory create(
            javax.inject.Provider sessionManagerProvider,
            javax.inject.Provider networkProvider,
            javax.inject.Provider configProvider,
            javax.inject.Provider gsonProvider,
            javax.inject.Provider deviceLogProvider) {
        return new AppointmentSlottingRemoteDataSourceFactory(
                sessionManagerProvider, networkProvider, configProvider, gsonProvider, deviceLogProvider);
    }

    /**
     * Passes its arguments in the same order to the repository constructor, so it can build a
     * repository from ready objects without any providers.
     */
    public static AppointmentSlotsRemoteRepository newInstance(
            SessionManager sessionManager,
            RequestExecutor requestExecutor,
            BuildConfiguration buildConfig,
            Gson gson,
            KaiserDeviceLog kaiserDeviceLog) {
        return new AppointmentSlotsRemoteRepository(
                sessionManager, requestExecutor, buildConfig, gson, kaiserDeviceLog);
    }

    /**
     * Each call returns a fresh repository and calls every provider once, in argument order.
     * Because the providers are raw, a wrong type shows up here as a ClassCastException.
     */
    @Override
    public AppointmentSlotsRemoteRepository get() {
        return newInstance(
                (SessionManager) sessionManagerProvider.get(),
                (RequestExecutor) networkProvider.get(),
                (BuildConfiguration) configProvider.get(),
                (Gson) gsonProvider.get(),
                (KaiserDeviceLog) deviceLogProvider.get());
    }
}
