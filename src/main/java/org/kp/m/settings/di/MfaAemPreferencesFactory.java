/*
 * Provides the SharedPreferences that the settings module obtains for the given Application. The
 * application is resolved from its provider at each get().
 */
package org.kp.m.settings.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class MfaAemPreferencesFactory implements dagger.internal.Factory {
    public final javax.inject.Provider applicationProvider;

    public MfaAemPreferencesFactory(javax.inject.Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static MfaAemPreferencesFactory create(javax.inject.Provider applicationProvider) {
        return new MfaAemPreferencesFactory(applicationProvider);
    }

    /**
     * A null preferences object from the module throws NullPointerException.
     */
    public static SharedPreferences provideMfaAEMPreferences(Application application) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideMfaAEMPreferences(application));
    }

    @Override
    public SharedPreferences get() {
        // The provider is read on every call. The module, not this class, decides whether the same
        // store is returned.
        return provideMfaAEMPreferences((Application) this.applicationProvider.get());
    }
}
