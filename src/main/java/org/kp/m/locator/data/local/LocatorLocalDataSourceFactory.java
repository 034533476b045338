/*
 * Dagger factory that builds a FavoriteFacilitiesObserver from an injected Context and device
 * logger, creating a new observer on every get call with no caching.
 */
package org.kp.m.locator.data.local;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class LocatorLocalDataSourceFactory implements Factory<FavoriteFacilitiesObserver> {
    public final Provider<Context> contextProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    public LocatorLocalDataSourceFactory(Provider<Context> contextProvider, Provider<KaiserDeviceLog> logProvider) {
        this.contextProvider = contextProvider;
        this.logProvider = logProvider;
    }

    public static LocatorLocalDataSourceFactory create(Provider<Context> contextProvider, Provider<KaiserDeviceLog> logProvider) {
        return new LocatorLocalDataSourceFactory(contextProvider, logProvider);
    }

    @Override // javax.inject.Provider
    public FavoriteFacilitiesObserver get() {
        // Both providers are resolved again on each call, so two get calls yield two separate
        // observers.
        return newInstance(this.contextProvider.get(), this.logProvider.get());
    }

    /**
     * Static path for callers that already hold a Context and logger and need no providers.
     */
    public static FavoriteFacilitiesObserver newInstance(Context context, KaiserDeviceLog kaiserDeviceLog) {
        return new FavoriteFacilitiesObserver(context, kaiserDeviceLog);
    }
}
