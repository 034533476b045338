/*
 * Provides SharedPreferences for Dagger. Each get call pulls an Application from the injected
 * provider and passes it to WayfindingModule2.provideSharedPreference, which must not return null.
 */
package org.kp.m.wayfinding.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
    public final Provider applicationProvider;

    @Override
    public SharedPreferences get() {
        // applicationProvider is a raw Provider, so this cast is the only type check; a provider
        // yielding anything other than an Application throws ClassCastException.
        return provideSharedPreference((Application) this.applicationProvider.get());
    }

    public SharedPreferencesFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static SharedPreferencesFactory create(Provider applicationProvider) {
        return new SharedPreferencesFactory(applicationProvider);
    }

    public static SharedPreferences provideSharedPreference(Application application) {
        return Preconditions.checkNotNullFromProvides(WayfindingModule2.provideSharedPreference(application));
    }
}
