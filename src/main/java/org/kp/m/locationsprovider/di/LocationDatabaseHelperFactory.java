/*
 * Dagger factory that builds a LocationDatabaseHelper from an Application and a logger, each
 * pulled from its own provider, by delegating to LocationsProviderModule.Companion.
 */
package org.kp.m.locationsprovider.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.provider.locations.LocationDatabaseHelper;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationDatabaseHelperFactory implements Factory<LocationDatabaseHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<KaiserDeviceLog> loggerProvider;

  public LocationDatabaseHelperFactory(Provider<Application> applicationProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LocationDatabaseHelper get() {
    // Both providers are queried on each get and nothing is cached, so any scoping is left to the
    // providers and the module.
    return providesLocationDatabaseHelper(applicationProvider.get(), loggerProvider.get());
  }

  public static LocationDatabaseHelperFactory create(Provider<Application> applicationProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    return new LocationDatabaseHelperFactory(applicationProvider, loggerProvider);
  }

  // Static entry that LocationsComponent calls directly, passing the core component's application
  // context and logger. A null result from the module throws a NullPointerException.
  public static LocationDatabaseHelper providesLocationDatabaseHelper(Application application,
      KaiserDeviceLog logger) {
    return Preconditions.checkNotNullFromProvides(LocationsProviderModule.Companion.providesLocationDatabaseHelper(application, logger));
  }
}
