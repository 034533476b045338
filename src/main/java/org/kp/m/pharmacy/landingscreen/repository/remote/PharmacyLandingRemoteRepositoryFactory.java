/*
 * Builds LandingScreenRemoteRepositoryImpl from five providers: network executor, session manager,
 * mobile config, build configuration and device log. create() wraps the providers, get() resolves
 * them and hands them to newInstance(), and newInstance() holds this file's only constructor call.
 * A constructor change therefore means editing that call, the provider fields and both parameter
 * lists together.
 */
package org.kp.m.pharmacy.landingscreen.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Dagger factory for LandingScreenRemoteRepositoryImpl. None of the five providers is resolved
 * until get() runs, so creating the factory constructs nothing.
 */
public final class PharmacyLandingRemoteRepositoryFactory implements Factory<LandingScreenRemoteRepositoryImpl> {
    /**
     * Public final, like the four fields below, so the providers can be read but never replaced
     * after construction.
     */
    public final Provider<RequestExecutor> networkServiceProvider;

    public final Provider<SessionManager> sessionManagerProvider;

    public final Provider<MobileConfig> mobileConfigProvider;

    public final Provider<BuildConfiguration> buildConfigurationProvider;

    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

    @Override
    public LandingScreenRemoteRepositoryImpl get() {
        // Each get() asks every provider again, so two calls build two repositories; whether the
        // five dependencies are shared depends on how each provider is scoped.
        return newInstance(networkServiceProvider.get(), sessionManagerProvider.get(), mobileConfigProvider.get(), buildConfigurationProvider.get(), kaiserDeviceLogProvider.get());
    }

    public PharmacyLandingRemoteRepositoryFactory(Provider<RequestExecutor> networkServiceProvider,
            Provider<SessionManager> sessionManagerProvider, Provider<MobileConfig> mobileConfigProvider,
            Provider<BuildConfiguration> buildConfigurationProvider,
            Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.mobileConfigProvider = mobileConfigProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    }

    /**
     * Static entry point that only stores the providers; any provider failure surfaces only once
     * get() runs.
     */
    public static PharmacyLandingRemoteRepositoryFactory create(
            Provider<RequestExecutor> networkServiceProvider,
            Provider<SessionManager> sessionManagerProvider, Provider<MobileConfig> mobileConfigProvider,
            Provider<BuildConfiguration> buildConfigurationProvider,
            Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
        return new PharmacyLandingRemoteRepositoryFactory(networkServiceProvider, sessionManagerProvider, mobileConfigProvider, buildConfigurationProvider, kaiserDeviceLogProvider);
    }

    /**
     * Lets callers that already hold instances skip the providers; the arguments reach the
     * constructor in the same order get() resolves them.
     */
    public static LandingScreenRemoteRepositoryImpl newInstance(
            RequestExecutor networkService, SessionManager sessionManager,
            MobileConfig mobileConfig, BuildConfiguration buildConfiguration,
            KaiserDeviceLog kaiserDeviceLog) {
        return new LandingScreenRemoteRepositoryImpl(networkService, sessionManager, mobileConfig, buildConfiguration, kaiserDeviceLog);
    }
}
