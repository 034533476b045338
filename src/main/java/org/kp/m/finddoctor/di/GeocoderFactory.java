/*
 * Builds an Android Geocoder for the Application the graph supplies by passing it to
 * FindDoctorModule.Companion.providerGeocoder. Unlike the no-argument factories, this one keeps an
 * Application provider, so create() allocates a new factory each time.
 */
package org.kp.m.finddoctor.di;

import android.app.Application;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeocoderFactory implements Factory<Geocoder> {
  public final Provider<Application> applicationProvider;

  public GeocoderFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Geocoder get() {
    return providerGeocoder(applicationProvider.get());
  }

  public static GeocoderFactory create(Provider<Application> applicationProvider) {
    return new GeocoderFactory(applicationProvider);
  }

  public static Geocoder providerGeocoder(Application application) {
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providerGeocoder(application));
  }
}
