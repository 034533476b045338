/*
 * Supplies the ViewModel registered for ApiLogDetailViewModel: each get() reads a build
 * configuration, network connectivity, a logger and a SessionManager from four Providers, casts
 * them, and hands them to DevToolsModule2.instance through the static
 * provideApiLogDetailsViewModel.
 */
package org.kp.m.devtools.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.NetworkConnectivity;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ApiLogDetailsViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider networkServiceProvider;
    public final javax.inject.Provider loggerProvider;
    /**
     * Must yield an org.kp.m.commons.SessionManager; the component passes
     * KpSessionManagerFactory.create() here rather than its UserSessionManager adapter.
     */
    public final javax.inject.Provider commonsProvider;

    @Override
    public ViewModel get() {
        // Every provider is queried anew on each call; a provider returning another type fails
        // with ClassCastException at this point, not when the factory is created.
        return provideApiLogDetailsViewModel((BuildConfiguration) this.configurationProvider.get(), (NetworkConnectivity) this.networkServiceProvider.get(), (KaiserDeviceLog) this.loggerProvider.get(), (SessionManager) this.commonsProvider.get());
    }

    public ApiLogDetailsViewModelFactory(javax.inject.Provider configurationProvider, javax.inject.Provider networkServiceProvider, javax.inject.Provider loggerProvider, javax.inject.Provider commonsProvider) {
        this.configurationProvider = configurationProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.loggerProvider = loggerProvider;
        this.commonsProvider = commonsProvider;
    }

    public static ApiLogDetailsViewModelFactory create(javax.inject.Provider configurationProvider, javax.inject.Provider networkServiceProvider, javax.inject.Provider loggerProvider, javax.inject.Provider commonsProvider) {
        return new ApiLogDetailsViewModelFactory(configurationProvider, networkServiceProvider, loggerProvider, commonsProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static ViewModel provideApiLogDetailsViewModel(BuildConfiguration buildConfiguration, NetworkConnectivity networkConnectivity, KaiserDeviceLog kaiserDeviceLog, SessionManager sessionManager) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideApiLogDetailsViewModel(buildConfiguration, networkConnectivity, kaiserDeviceLog, sessionManager));
    }
}
