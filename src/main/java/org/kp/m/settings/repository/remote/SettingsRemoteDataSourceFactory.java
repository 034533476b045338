/*
 * Builds SettingsRemoteRepositoryImpl objects for Dagger from six providers: request executor,
 * session manager, build configuration, Gson, a base URL string and a device log. get() resolves
 * every provider on each call and passes the values in constructor order. create() wraps the
 * providers in a factory. newInstance() constructs directly from resolved values. The declared
 * Factory type is the implementation class, not the SettingsRemoteDataSource interface.
 */
package org.kp.m.settings.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SettingsRemoteDataSourceFactory implements Factory<SettingsRemoteRepositoryImpl> {
    public final Provider<RequestExecutor> networkServiceProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<BuildConfiguration> appConfigurationProvider;
    public final Provider<Gson> gsonProvider;
    /**
     * A plain Provider<String>. Its value is passed as the base URL argument, and nothing in the
     * type separates it from any other string.
     */
    public final Provider<String> baseUrlProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    public SettingsRemoteDataSourceFactory(Provider<RequestExecutor> networkServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<BuildConfiguration> appConfigurationProvider, Provider<Gson> gsonProvider, Provider<String> baseUrlProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.gsonProvider = gsonProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override // javax.inject.Provider
    public SettingsRemoteRepositoryImpl get() {
        // The order must match the SettingsRemoteRepositoryImpl constructor. Swapping two
        // providers of different types would fail to compile, but a mistake in the String argument
        // would not.
        return newInstance(this.networkServiceProvider.get(), this.sessionManagerProvider.get(), this.appConfigurationProvider.get(), this.gsonProvider.get(), this.baseUrlProvider.get(), this.deviceLogProvider.get());
    }

    public static SettingsRemoteDataSourceFactory create(Provider<RequestExecutor> networkServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<BuildConfiguration> appConfigurationProvider, Provider<Gson> gsonProvider, Provider<String> baseUrlProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new SettingsRemoteDataSourceFactory(networkServiceProvider, sessionManagerProvider, appConfigurationProvider, gsonProvider, baseUrlProvider, deviceLogProvider);
    }

    /**
     * Accepts the six resolved dependencies, with the base URL as the fifth argument, and
     * constructs the repository directly.
     */
    public static SettingsRemoteRepositoryImpl newInstance(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, Gson gson, String str, KaiserDeviceLog kaiserDeviceLog) {
        return new SettingsRemoteRepositoryImpl(requestExecutor, sessionManager, buildConfiguration, gson, str, kaiserDeviceLog);
    }
}
