/*
 * Produces MfaLocalDataSourceImpl objects from a Gson and a SharedPreferences, each obtained
 * through its own Provider. create stores the two providers, and get resolves both at call time
 * and passes them to newInstance, the only place the constructor is called.
 */
package org.kp.m.settings.mfa.repository.local;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MfaLocalRepositoryFactory implements Factory<MfaLocalDataSourceImpl> {
    public final Provider<Gson> gsonProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public MfaLocalRepositoryFactory(Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.gsonProvider = gsonProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override // javax.inject.Provider
    public MfaLocalDataSourceImpl get() {
        // Gson comes first and SharedPreferences second, the same order that newInstance and the
        // MfaLocalDataSourceImpl constructor take.
        return newInstance(this.gsonProvider.get(), this.sharedPreferencesProvider.get());
    }

    public static MfaLocalRepositoryFactory create(Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new MfaLocalRepositoryFactory(gsonProvider, sharedPreferencesProvider);
    }

    public static MfaLocalDataSourceImpl newInstance(Gson gson, SharedPreferences sharedPreferences) {
        return new MfaLocalDataSourceImpl(gson, sharedPreferences);
    }
}
