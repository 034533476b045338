/*
 * Builds the AppSettingsStore from the application and logger. Both providers are resolved on
 * every get() and handed to the module, and a null result throws NullPointerException. Nothing is
 * cached, and the component does not wrap this factory in DoubleCheck, so each run of the
 * ViewModel factory triggers a fresh module call.
 */
package org.kp.m.contactus.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SettingsManagerFactory implements Factory<AppSettingsStore> {
    public final Provider<Application> applicationProvider;

    public final Provider<KaiserDeviceLog> loggerProvider;

    @Override
    public AppSettingsStore get() {
        return providesSettingsManager(applicationProvider.get(), loggerProvider.get());
    }

    public SettingsManagerFactory(Provider<Application> applicationProvider,
                                  Provider<KaiserDeviceLog> loggerProvider) {
        this.applicationProvider = applicationProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SettingsManagerFactory create(Provider<Application> applicationProvider,
                                                Provider<KaiserDeviceLog> loggerProvider) {
        return new SettingsManagerFactory(applicationProvider, loggerProvider);
    }

    public static AppSettingsStore providesSettingsManager(Application application, KaiserDeviceLog logger) {
        return Preconditions.checkNotNullFromProvides(ContactUsModule.INSTANCE.providesSettingsManager(application, logger));
    }

}
