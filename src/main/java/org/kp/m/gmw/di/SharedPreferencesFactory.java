/*
 * Provides SharedPreferences for the Application by delegating to
 * SettingsModule.Companion.provideSharedPreference. The application provider is read on each get()
 * call, and a null result from the module raises an exception instead of being returned.
 */
package org.kp.m.gmw.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
    public final Provider applicationProvider;

    public SharedPreferencesFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static SharedPreferencesFactory create(Provider applicationProvider) {
        return new SharedPreferencesFactory(applicationProvider);
    }

    public static SharedPreferences provideSharedPreference(Application application) {
        SharedPreferences v = SettingsModule.Companion.provideSharedPreference(application);
        Preconditions.checkNotNullFromProvides(v);
        return v;
    }

    @Override
    public SharedPreferences get() {
        // The provider must yield an Application; any other type fails in this cast.
        return provideSharedPreference((Application)this.applicationProvider.get());
    }
}
