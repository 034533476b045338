/*
 * Supplies SharedPreferences built from the Application: each get() resolves the Application
 * provider and hands the value to DevToolsModule2's shared instance, whose result is null-checked.
 */
package org.kp.m.devtools.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogLevelPreferencesFactory implements Factory<SharedPreferences> {
    public final Provider<Application> applicationProvider;

    @Override // javax.inject.Provider
    public SharedPreferences get() {
        return providesLogLevelPreferences(this.applicationProvider.get());
    }

    public LogLevelPreferencesFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static LogLevelPreferencesFactory create(Provider<Application> applicationProvider) {
        return new LogLevelPreferencesFactory(applicationProvider);
    }

    /**
     * The static form lets callers that already hold an Application skip both the provider and the
     * factory instance.
     */
    public static SharedPreferences providesLogLevelPreferences(Application application) {
        return Preconditions.checkNotNullFromProvides(DevToolsModule2.instance.providesLogLevelPreferences(application));
    }
}
