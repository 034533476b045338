/*
 * Produces an Android Geocoder for the pharmacy search use case. get() takes an Application from
 * the injected provider and asks the module's companion to build the geocoder, and a null result
 * throws through checkNotNullFromProvides.
 */
package org.kp.m.rxtransfer.di;

import android.app.Application;
import android.location.Geocoder;

import dagger.internal.Preconditions;

public final class GeocoderProvider implements dagger.internal.Factory {
    public final javax.inject.Provider applicationProvider;

    public GeocoderProvider(javax.inject.Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override // javax.inject.Provider
    public Geocoder get() {
        // Each get() call builds through the companion again; no instance is cached in this
        // factory.
        return provideGeocoder((Application) this.applicationProvider.get());
    }

    public static GeocoderProvider create(javax.inject.Provider applicationProvider) {
        return new GeocoderProvider(applicationProvider);
    }

    public static Geocoder provideGeocoder(Application application) {
        return Preconditions.checkNotNullFromProvides(RxTransferModule.Companion.provideGeocoder(application));
    }
}
