/*
 * Dagger factory that builds an AppointmentLocalDataSourceImpl from a Gson and a
 * SharedPreferences. get asks each provider for its value on every call and passes both to
 * newInstance, which always constructs a new object.
 */
package org.kp.m.appts.appointmentlist.repository.local.model;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentsNotificationStoreFactory implements Factory<AppointmentLocalDataSourceImpl> {

    /**
     * Provider of the Gson passed to the built instance.
     */
    public final Provider<Gson> gsonProvider;

    /**
     * Provider of the SharedPreferences passed to the built instance.
     */
    public final Provider<SharedPreferences> preferencesProvider;

    public AppointmentsNotificationStoreFactory(Provider<Gson> gsonProvider, Provider<SharedPreferences> preferencesProvider) {
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AppointmentLocalDataSourceImpl get() {
        return newInstance((Gson) this.gsonProvider.get(), (SharedPreferences) this.preferencesProvider.get());
    }

    public static AppointmentsNotificationStoreFactory create(Provider<Gson> gsonProvider, Provider<SharedPreferences> preferencesProvider) {
        return new AppointmentsNotificationStoreFactory(gsonProvider, preferencesProvider);
    }

    /**
     * Direct construction path that skips the providers, for callers that already hold both
     * dependencies.
     */
    public static AppointmentLocalDataSourceImpl newInstance(Gson gson, SharedPreferences prefs) {
        return new AppointmentLocalDataSourceImpl(gson, prefs);
    }
}
