/*
 * A Dagger factory for LocationServicesPrefs that wraps SharedPreferences taken from an injected
 * Provider. Each get asks the provider for preferences and hands them to newInstance, which builds
 * a new LocationServicesPrefs every time.
 */
package org.kp.m.finddoctor.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<LocationServicesPrefs> {
    public final Provider<SharedPreferences> provider;

    @Override
    public LocationServicesPrefs get() {
        return newInstance((SharedPreferences) this.provider.get());
    }

    public LocalStoreFactory(Provider<SharedPreferences> provider) {
        this.provider = provider;
    }

    public static LocalStoreFactory create(Provider<SharedPreferences> provider) {
        return new LocalStoreFactory(provider);
    }

    /**
     * Lets a caller that already holds SharedPreferences build the prefs object without going
     * through the provider.
     */
    public static LocationServicesPrefs newInstance(SharedPreferences sharedPreferences) {
        return new LocationServicesPrefs(sharedPreferences);
    }
}
