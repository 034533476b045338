/*
 * Supplies a LocationProvider built from an Android Context and a KaiserDeviceLog through
 * FindDoctorModule.Companion.providesLocationProvider. It takes a Context provider rather than an
 * Application one, unlike the neighbouring factories, so it accepts whatever Context the graph
 * binds. The providers are resolved on each get(), and a null result throws NullPointerException.
 */
package org.kp.m.finddoctor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.util.LocationProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public final class LocationProviderFactory implements Factory<LocationProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public LocationProviderFactory(Provider<Context> contextProvider, Provider<KaiserDeviceLog> logProvider) {
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
  }

  @Override
  public LocationProvider get() {
    // Both providers are asked again on each call.
    return providesLocationProvider(contextProvider.get(), logProvider.get());
  }

  public static LocationProviderFactory create(Provider<Context> contextProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new LocationProviderFactory(contextProvider, logProvider);
  }

  public static LocationProvider providesLocationProvider(Context context, KaiserDeviceLog log) {
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesLocationProvider(context, log));
  }
}
