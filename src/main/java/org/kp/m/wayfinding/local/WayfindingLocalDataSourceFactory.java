/*
 * Creates WayfindingLocalDataSourceImpl instances for Dagger from four providers: Gson, Context,
 * LocalAemContentPreferenceRepo and SharedPreferences. Each get call resolves all four providers
 * and builds a new implementation, so nothing is cached here. newInstance builds one directly from
 * values that are already resolved.
 */
package org.kp.m.wayfinding.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;

public final class WayfindingLocalDataSourceFactory implements Factory {
    public final Provider aemContentPreferenceRepoProvider;
    public final Provider contextProvider;
    public final Provider gsonProvider;
    public final Provider sharedPrefProvider;

    @Override
    public WayfindingLocalDataSourceImpl get() {
        // The providers are raw types, so these casts are the only check. Swapping two providers
        // in the constructor gives a ClassCastException here, at get time, not at wiring time.
        return newInstance((Gson) this.gsonProvider.get(), (Context) this.contextProvider.get(), (LocalAemContentPreferenceRepo) this.aemContentPreferenceRepoProvider.get(), (SharedPreferences) this.sharedPrefProvider.get());
    }

    /**
     * Parameters come in gson, context, repo, prefs order; create and newInstance keep that same
     * order.
     */
    public WayfindingLocalDataSourceFactory(Provider gsonProvider, Provider contextProvider, Provider aemContentPreferenceRepoProvider, Provider sharedPrefProvider) {
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.aemContentPreferenceRepoProvider = aemContentPreferenceRepoProvider;
        this.sharedPrefProvider = sharedPrefProvider;
    }

    public static WayfindingLocalDataSourceFactory create(Provider gsonProvider, Provider contextProvider, Provider aemContentPreferenceRepoProvider, Provider sharedPrefProvider) {
        return new WayfindingLocalDataSourceFactory(gsonProvider, contextProvider, aemContentPreferenceRepoProvider, sharedPrefProvider);
    }

    public static WayfindingLocalDataSourceImpl newInstance(Gson gson, Context context, LocalAemContentPreferenceRepo aemContentPreferenceRepo, SharedPreferences sharedPreferences) {
        return new WayfindingLocalDataSourceImpl(gson, context, aemContentPreferenceRepo, sharedPreferences);
    }
}
