/*
 * Dagger Factory that builds AemContentLocalRepo from four providers. get() resolves Gson,
 * Context, LocalAemContentPreferenceRepo and SharedPreferences, in that order, and hands them to
 * the static newInstance, which calls the constructor. create() only wraps the providers, so
 * nothing is resolved until get() runs, and each get() call makes a new repo.
 */
package org.kp.m.arrivalnotification.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;

public final class ArrivalAemLocalSourceFactory implements Factory<AemContentLocalRepo> {
    public final Provider<Gson> gsonProvider;
    public final Provider<Context> contextProvider;
    public final Provider<LocalAemContentPreferenceRepo> aemContentProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Each call resolves all four providers afresh and returns a new AemContentLocalRepo. Whether
     * its dependencies are shared between calls is decided by the providers passed in, not by this
     * class.
     */
    @Override
    public AemContentLocalRepo get() {
        return newInstance(gsonProvider.get(), contextProvider.get(), aemContentProvider.get(), sharedPreferencesProvider.get());
    }

    public ArrivalAemLocalSourceFactory(Provider<Gson> gsonProvider,
                                        Provider<Context> contextProvider,
                                        Provider<LocalAemContentPreferenceRepo> aemContentProvider,
                                        Provider<SharedPreferences> sharedPreferencesProvider) {
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.aemContentProvider = aemContentProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static ArrivalAemLocalSourceFactory create(Provider<Gson> gsonProvider,
                                                      Provider<Context> contextProvider,
                                                      Provider<LocalAemContentPreferenceRepo> aemContentProvider,
                                                      Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ArrivalAemLocalSourceFactory(gsonProvider, contextProvider, aemContentProvider, sharedPreferencesProvider);
    }

    /**
     * Argument order here must match the AemContentLocalRepo constructor. All four types differ,
     * so a misordered call fails to compile rather than wiring the wrong object.
     */
    public static AemContentLocalRepo newInstance(Gson gson, Context context,
                                                  LocalAemContentPreferenceRepo localAemContentPreferenceRepo,
                                                  SharedPreferences sharedPreferences) {
        return new AemContentLocalRepo(gson, context, localAemContentPreferenceRepo, sharedPreferences);
    }
}
