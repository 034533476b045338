/*
 * Supplies SharedPreferences from the Application through a static method on the app module, not
 * its companion. get() reads the Application provider each time and keeps nothing.
 */
package org.kp.m.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    /**
     * Must supply an Application, since get() casts to it.
     */
    public final Provider applicationProvider;

    public static SharedPreferencesFactory create(Provider provider) {
        return new SharedPreferencesFactory(provider);
    }

    public static SharedPreferences provideSharedPreference(Application application) {
        // A null preferences object from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.provideSharedPreference(application));
    }

    public SharedPreferencesFactory(Provider provider) {
        this.applicationProvider = provider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreference((Application) applicationProvider.get());
    }
}
