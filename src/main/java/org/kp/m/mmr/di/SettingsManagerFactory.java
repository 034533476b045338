/*
 * Supplies the app settings store: get() resolves the Application and device log providers and
 * passes them, with the module, to MmrModule.providesSettingsManager. The method name says
 * settings manager, but the returned type is AppSettingsStore. Construction stores references
 * only, and every get() resolves both providers and calls the module again.
 */
package org.kp.m.mmr.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SettingsManagerFactory implements Factory<AppSettingsStore> {
    public final MmrModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    public SettingsManagerFactory(MmrModule mmrModule, Provider<Application> applicationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.module = mmrModule;
        this.applicationProvider = applicationProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static SettingsManagerFactory create(MmrModule mmrModule, Provider<Application> applicationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new SettingsManagerFactory(mmrModule, applicationProvider, deviceLogProvider);
    }

    public static AppSettingsStore providesSettingsManager(MmrModule mmrModule, Application application, KaiserDeviceLog kaiserDeviceLog) {
        AppSettingsStore providesSettingsManager = mmrModule.providesSettingsManager(application, kaiserDeviceLog);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(providesSettingsManager);
        return providesSettingsManager;
    }

    @Override
    public AppSettingsStore get() {
        // Application resolves before the log, in the module method's parameter order.
        return providesSettingsManager(this.module, (Application) this.applicationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
