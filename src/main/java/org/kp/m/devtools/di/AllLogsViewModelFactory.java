/*
 * Supplies the ViewModel registered for LogsViewModel by gathering six dependencies. Each get()
 * pulls one value from every stored Provider, casts it to its expected type and passes all six to
 * DevToolsModule2.instance through the static provideAllLogsViewModel. The component wires it with
 * build-configuration, log-level-preferences, connectivity, session and logger adapters plus
 * AllLogsUseCaseFactory.create().
 */
package org.kp.m.devtools.di;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.devtools.logs.ApiAndDeviceLogsProvider;
import org.kp.m.network.NetworkConnectivity;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AllLogsViewModelFactory implements dagger.internal.Factory {
    /**
     * Raw Providers whose order must match the casts in get(); swapping two constructor arguments
     * still compiles but throws ClassCastException when get() runs.
     */
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider sharedPreferencesProvider;
    public final javax.inject.Provider networkServiceProvider;
    public final javax.inject.Provider sessionManagerProvider;
    public final javax.inject.Provider logsProvider;
    public final javax.inject.Provider loggerProvider;

    @Override
    public ViewModel get() {
        // All six providers are queried on each call in argument order, and no result is kept
        // between calls.
        return provideAllLogsViewModel((BuildConfiguration) this.configurationProvider.get(), (SharedPreferences) this.sharedPreferencesProvider.get(), (NetworkConnectivity) this.networkServiceProvider.get(), (UserSessionManager) this.sessionManagerProvider.get(), (ApiAndDeviceLogsProvider) this.logsProvider.get(), (KaiserDeviceLog) this.loggerProvider.get());
    }

    public AllLogsViewModelFactory(javax.inject.Provider configurationProvider, javax.inject.Provider sharedPreferencesProvider, javax.inject.Provider networkServiceProvider, javax.inject.Provider sessionManagerProvider, javax.inject.Provider logsProvider, javax.inject.Provider loggerProvider) {
        this.configurationProvider = configurationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.logsProvider = logsProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Equivalent to the constructor; each call returns a new factory holding the given providers.
     */
    public static AllLogsViewModelFactory create(javax.inject.Provider configurationProvider, javax.inject.Provider sharedPreferencesProvider, javax.inject.Provider networkServiceProvider, javax.inject.Provider sessionManagerProvider, javax.inject.Provider logsProvider, javax.inject.Provider loggerProvider) {
        return new AllLogsViewModelFactory(configurationProvider, sharedPreferencesProvider, networkServiceProvider, sessionManagerProvider, logsProvider, loggerProvider);
    }

    /**
     * Null from the module is turned into a NullPointerException by checkNotNullFromProvides
     * rather than passed on.
     */
    public static ViewModel provideAllLogsViewModel(BuildConfiguration buildConfiguration, SharedPreferences sharedPreferences, NetworkConnectivity networkConnectivity, UserSessionManager userSessionManager, ApiAndDeviceLogsProvider apiAndDeviceLogsProvider, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.provideAllLogsViewModel(buildConfiguration, sharedPreferences, networkConnectivity, userSessionManager, apiAndDeviceLogsProvider, kaiserDeviceLog));
    }
}
