/*
 * Creates GeocodeUseCaseImpl instances for Dagger from a Geocoder and a device log, each taken
 * from its own Provider.
 */
package org.kp.m.finddoctor.usecase;

import android.location.Geocoder;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class GeocoderUseCaseFactory implements Factory<GeocodeUseCaseImpl> {
    public final Provider<Geocoder> geocoderProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    public GeocoderUseCaseFactory(Provider<Geocoder> geocoderProvider, Provider<KaiserDeviceLog> logProvider) {
        this.geocoderProvider = geocoderProvider;
        this.logProvider = logProvider;
    }

    @Override
    public GeocodeUseCaseImpl get() {
        return newInstance(geocoderProvider.get(), logProvider.get());
    }

    public static GeocoderUseCaseFactory create(Provider<Geocoder> geocoderProvider, Provider<KaiserDeviceLog> logProvider) {
        return new GeocoderUseCaseFactory(geocoderProvider, logProvider);
    }

    /**
     * Static path that skips the providers, for callers that already hold both dependencies.
     */
    public static GeocodeUseCaseImpl newInstance(Geocoder geocoder, KaiserDeviceLog kaiserDeviceLog) {
        return new GeocodeUseCaseImpl(geocoder, kaiserDeviceLog);
    }
}
