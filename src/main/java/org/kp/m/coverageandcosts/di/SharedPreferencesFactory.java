/*
 * Supplies SharedPreferences built by CoverageAndCostsModule.Companion from the Application. get()
 * reads the Application provider on each call and passes it to the static
 * providesSharedPreference.
 */
package org.kp.m.coverageandcosts.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory {
    public final Provider applicationProvider;

    @Override
    public SharedPreferences get() {
        // The cast assumes the provider yields an Application; since the field is a raw Provider,
        // any other type fails only here at runtime.
        return providesSharedPreference((Application) this.applicationProvider.get());
    }

    public SharedPreferencesFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static SharedPreferencesFactory create(Provider applicationProvider) {
        return new SharedPreferencesFactory(applicationProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
     * null.
     */
    public static SharedPreferences providesSharedPreference(Application application) {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providesSharedPreference(application));
    }
}
