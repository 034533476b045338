/*
 * Dagger factory that turns a context and a device log into a LocationProvider by delegating to
 * WayfindingModule2's companion. get() fetches and casts both dependencies on every call, and the
 * static method rejects a null result.
 */
package org.kp.m.wayfinding.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.util.LocationProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public final class LocationProviderFactory implements Factory<LocationProvider> {
  public final Provider contextProvider;

  public final Provider deviceLogProvider;

  public LocationProviderFactory(Provider contextProvider, Provider deviceLogProvider) {
    this.contextProvider = contextProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public LocationProvider get() {
    return providesLocationProvider((Context) contextProvider.get(), (KaiserDeviceLog) deviceLogProvider.get());
  }

  public static LocationProviderFactory create(Provider contextProvider,
      Provider deviceLogProvider) {
    return new LocationProviderFactory(contextProvider, deviceLogProvider);
  }

  /**
   * Throws NullPointerException if the module returns null rather than passing null on.
   */
  public static LocationProvider providesLocationProvider(Context context,
      KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(WayfindingModule2.Companion.providesLocationProvider(context, deviceLog));
  }
}
