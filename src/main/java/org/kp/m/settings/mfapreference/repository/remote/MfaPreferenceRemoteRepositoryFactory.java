/*
 * Builds MfaRiskAdaptiveRepositoryImpl objects from four Providers: a RequestExecutor, a
 * SessionManager, a BuildConfiguration and a Gson, taken in that order by the constructor, create
 * and newInstance. get resolves all four providers on every call, and newInstance hands the
 * resolved objects to the MfaRiskAdaptiveRepositoryImpl constructor. Unlike
 * MfaRemoteRepositoryFactory, this factory uses no MobileConfig.
 */
package org.kp.m.settings.mfapreference.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class MfaPreferenceRemoteRepositoryFactory implements Factory<MfaRiskAdaptiveRepositoryImpl> {
    public final Provider<BuildConfiguration> buildConfigurationProvider;
    /**
     * Holds the SessionManager provider, second in argument order.
     */
    public final Provider<SessionManager> commonsHelperProvider;
    public final Provider<Gson> gsonProvider;
    /**
     * Holds the RequestExecutor provider, first in argument order.
     */
    public final Provider<RequestExecutor> networkClientProvider;

    public MfaPreferenceRemoteRepositoryFactory(Provider<RequestExecutor> networkClientProvider, Provider<SessionManager> commonsHelperProvider, Provider<BuildConfiguration> buildConfigurationProvider, Provider<Gson> gsonProvider) {
        this.networkClientProvider = networkClientProvider;
        this.commonsHelperProvider = commonsHelperProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override // javax.inject.Provider
    public MfaRiskAdaptiveRepositoryImpl get() {
        // Arguments are evaluated left to right, so the providers are resolved in order, from
        // RequestExecutor through Gson.
        return newInstance(this.networkClientProvider.get(), this.commonsHelperProvider.get(), this.buildConfigurationProvider.get(), this.gsonProvider.get());
    }

    public static MfaPreferenceRemoteRepositoryFactory create(Provider<RequestExecutor> networkClientProvider, Provider<SessionManager> commonsHelperProvider, Provider<BuildConfiguration> buildConfigurationProvider, Provider<Gson> gsonProvider) {
        return new MfaPreferenceRemoteRepositoryFactory(networkClientProvider, commonsHelperProvider, buildConfigurationProvider, gsonProvider);
    }

    public static MfaRiskAdaptiveRepositoryImpl newInstance(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, Gson gson) {
        return new MfaRiskAdaptiveRepositoryImpl(requestExecutor, sessionManager, buildConfiguration, gson);
    }
}
