/*
 * Builds the preferences remote service from seven dependencies: Application, request executor,
 * session manager, build configuration, app settings store, Gson and device log. get() resolves
 * each provider on every call and casts the results. It then forwards them through the static
 * provide method to the NotificationSettingsModule singleton, which refuses a null result.
 */
package org.kp.m.notificationsettingsprovider.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.notificationsettingsprovider.repository.remote.PreferencesRemoteService;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PreferencesRemoteRepositoryFactory implements Factory {
    /**
     * Yields the BuildConfiguration.
     */
    public final Provider appConfiguration;
    public final Provider application;
    /**
     * Yields the SessionManager.
     */
    public final Provider commonsUtils;
    /**
     * Yields the AppSettingsStore.
     */
    public final Provider dataStore;
    public final Provider deviceLog;
    public final Provider gson;
    /**
     * Yields the RequestExecutor.
     */
    public final Provider networkService;

    @Override // javax.inject.Provider
    public PreferencesRemoteService get() {
        // Argument order matches the provide method: Application first, then executor, session,
        // build configuration, settings store, Gson and device log. A provider bound to the wrong
        // type fails here with ClassCastException.
        return providePreferencesRemoteRepository((Application) this.application.get(), (RequestExecutor) this.networkService.get(), (SessionManager) this.commonsUtils.get(), (BuildConfiguration) this.appConfiguration.get(), (AppSettingsStore) this.dataStore.get(), (Gson) this.gson.get(), (KaiserDeviceLog) this.deviceLog.get());
    }

    /**
     * Fields are assigned by position, and raw Providers cannot catch a swapped pair at compile
     * time, so callers of create() must keep this order.
     */
    public PreferencesRemoteRepositoryFactory(Provider applicationProvider, Provider networkServiceProvider, Provider commonsUtilsProvider, Provider appConfigurationProvider, Provider dataStoreProvider, Provider gsonProvider, Provider deviceLogProvider) {
        this.application = applicationProvider;
        this.networkService = networkServiceProvider;
        this.commonsUtils = commonsUtilsProvider;
        this.appConfiguration = appConfigurationProvider;
        this.dataStore = dataStoreProvider;
        this.gson = gsonProvider;
        this.deviceLog = deviceLogProvider;
    }

    public static PreferencesRemoteRepositoryFactory create(Provider applicationProvider, Provider networkServiceProvider, Provider commonsUtilsProvider, Provider appConfigurationProvider, Provider dataStoreProvider, Provider gsonProvider, Provider deviceLogProvider) {
        return new PreferencesRemoteRepositoryFactory(applicationProvider, networkServiceProvider, commonsUtilsProvider, appConfigurationProvider, dataStoreProvider, gsonProvider, deviceLogProvider);
    }

    public static PreferencesRemoteService providePreferencesRemoteRepository(Application application, RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, AppSettingsStore appSettingsStore, Gson gson, KaiserDeviceLog kaiserDeviceLog) {
        // checkNotNullFromProvides throws when the module returns null.
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.providePreferencesRemoteRepository(application, requestExecutor, sessionManager, buildConfiguration, appSettingsStore, gson, kaiserDeviceLog));
    }
}
