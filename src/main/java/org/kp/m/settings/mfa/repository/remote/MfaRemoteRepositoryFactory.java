/*
 * Builds MfaEnrollmentRepositoryImpl objects from five Providers: a RequestExecutor, a
 * SessionManager, a BuildConfiguration, a MobileConfig and a Gson. The constructor and create take
 * them in that order, get resolves every provider on each call, and newInstance passes the results
 * on to the MfaEnrollmentRepositoryImpl constructor. The fields are declared alphabetically, so
 * their listing order is not the argument order.
 */
package org.kp.m.settings.mfa.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class MfaRemoteRepositoryFactory implements Factory<MfaEnrollmentRepositoryImpl> {
    /**
     * Holds the MobileConfig provider, fourth in argument order.
     */
    public final Provider<MobileConfig> appConfigProvider;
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

    public MfaRemoteRepositoryFactory(Provider<RequestExecutor> networkClientProvider, Provider<SessionManager> commonsHelperProvider, Provider<BuildConfiguration> buildConfigurationProvider, Provider<MobileConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        this.networkClientProvider = networkClientProvider;
        this.commonsHelperProvider = commonsHelperProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override // javax.inject.Provider
    public MfaEnrollmentRepositoryImpl get() {
        // Java evaluates these calls left to right, so the RequestExecutor provider is read first
        // and the Gson provider last.
        return newInstance(this.networkClientProvider.get(), this.commonsHelperProvider.get(), this.buildConfigurationProvider.get(), this.appConfigProvider.get(), this.gsonProvider.get());
    }

    public static MfaRemoteRepositoryFactory create(Provider<RequestExecutor> networkClientProvider, Provider<SessionManager> commonsHelperProvider, Provider<BuildConfiguration> buildConfigurationProvider, Provider<MobileConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        return new MfaRemoteRepositoryFactory(networkClientProvider, commonsHelperProvider, buildConfigurationProvider, appConfigProvider, gsonProvider);
    }

    public static MfaEnrollmentRepositoryImpl newInstance(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, MobileConfig mobileConfig, Gson gson) {
        return new MfaEnrollmentRepositoryImpl(requestExecutor, sessionManager, buildConfiguration, mobileConfig, gson);
    }
}
