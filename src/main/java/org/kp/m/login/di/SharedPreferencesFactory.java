/*
 * Supplies SharedPreferences derived from the Application: get() resolves the application provider
 * and passes it to provideSharedPreference, which asks the LoginProvidersModule companion and
 * throws NullPointerException on null. No instance is cached here, so any sharing of the
 * preferences object depends on the companion and on how this factory is scoped.
 */
package org.kp.m.login.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    public final Provider<Application> applicationProvider;

    public SharedPreferencesFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override public SharedPreferences get() {
        return provideSharedPreference(applicationProvider.get());
    }

    public static SharedPreferencesFactory create(Provider<Application> applicationProvider) {
        return new SharedPreferencesFactory(applicationProvider);
    }

    public static SharedPreferences provideSharedPreference(Application application) {
        return checkNotNullFromProvides(LoginProvidersModule.Companion.provideSharedPreference(application));
    }
}
