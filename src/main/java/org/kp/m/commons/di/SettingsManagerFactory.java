/*
 * Supplies an AppSettingsStore from CommonsSettingsModule. It takes the Application and
 * KaiserDeviceLog from two providers. The instance get() resolves both providers on each call and
 * hands them to the static provideSettingsManager, which delegates to the module and rejects a
 * null result. The static create and provideSettingsManager methods let callers either keep a
 * factory or obtain a store directly from a module and its arguments.
 */
package org.kp.m.commons.di;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.commons.AppSettingsStore;
import org.kp.mdk.log.KaiserDeviceLog;

public final class SettingsManagerFactory implements Factory<AppSettingsStore> {
    public final CommonsSettingsModule module;

    public final Provider<Application> applicationProvider;

    public final Provider<KaiserDeviceLog> logProvider;

    public SettingsManagerFactory(
            CommonsSettingsModule module,
            Provider<Application> applicationProvider,
            Provider<KaiserDeviceLog> logProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.logProvider = logProvider;
    }

    @Override
    public AppSettingsStore get() {
        // Both providers are resolved on each call, in argument order: the application first, then
        // the log.
        return provideSettingsManager(
                module, applicationProvider.get(), logProvider.get());
    }

    public static SettingsManagerFactory create(
            CommonsSettingsModule module,
            Provider<Application> applicationProvider,
            Provider<KaiserDeviceLog> logProvider) {
        return new SettingsManagerFactory(module, applicationProvider, logProvider);
    }

    public static AppSettingsStore provideSettingsManager(
            CommonsSettingsModule instance, Application context, KaiserDeviceLog log) {
        // If the module's provideSettingsManager returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(
                instance.provideSettingsManager(context, log));
    }
}
