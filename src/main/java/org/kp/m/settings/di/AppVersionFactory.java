/*
 * Supplies the app version string by resolving the application and the device log from providers
 * and passing both to the settings module.
 */
package org.kp.m.settings.di;

import android.app.Application;

import dagger.internal.Preconditions;

import org.kp.mdk.log.KaiserDeviceLog;

public final class AppVersionFactory implements dagger.internal.Factory {
    public final javax.inject.Provider applicationProvider;
    public final javax.inject.Provider deviceLogProvider;

    public AppVersionFactory(javax.inject.Provider applicationProvider, javax.inject.Provider deviceLogProvider) {
        this.applicationProvider = applicationProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static AppVersionFactory create(javax.inject.Provider applicationProvider, javax.inject.Provider deviceLogProvider) {
        return new AppVersionFactory(applicationProvider, deviceLogProvider);
    }

    /**
     * Throws NullPointerException if the module returns null, so a version string obtained through
     * this method is never null.
     */
    public static String provideAppVersion(Application application, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideAppVersion(application, kaiserDeviceLog));
    }

    @Override
    public String get() {
        // Both providers are read on every call, and nothing is cached here, so the module runs
        // once per request.
        return provideAppVersion((Application) this.applicationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
