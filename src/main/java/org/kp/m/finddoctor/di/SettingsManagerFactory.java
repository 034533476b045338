/*
 * Dagger factory for the AppSettingsStore. get() resolves the Application and KaiserDeviceLog
 * providers, casts them, and passes them to FindDoctorModule via the static provides method, which
 * throws NullPointerException if the module returns null.
 */
package org.kp.m.finddoctor.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SettingsManagerFactory implements Factory {

    /**
     * Must yield an android.app.Application, because get() casts to that type.
     */
    public final Provider applicationProvider;
    public final Provider deviceLogProvider;

    public SettingsManagerFactory(Provider applicationProvider, Provider deviceLogProvider) {
        this.applicationProvider = applicationProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public AppSettingsStore get() {
        // Unlike the ViewModel factories, this get() is typed to return AppSettingsStore directly.
        return providesSettingsManager((Application) applicationProvider.get(), (KaiserDeviceLog) deviceLogProvider.get());
    }

    public static SettingsManagerFactory create(Provider applicationProvider, Provider deviceLogProvider) {
        return new SettingsManagerFactory(applicationProvider, deviceLogProvider);
    }

    public static AppSettingsStore providesSettingsManager(Application applicationProvider, KaiserDeviceLog deviceLogProvider) {
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesSettingsManager(applicationProvider, deviceLogProvider));
    }

}
