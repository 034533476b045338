/*
 * Builds LocationDbLocalRepositoryImpl objects for Dagger from an Application, a
 * LocationDatabaseHelper and a KaiserDeviceLog, each taken from its own Provider. create() only
 * wraps the providers, and nothing is built until get() runs.
 */
package org.kp.m.locationsprovider.locationdb.repository.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.provider.locations.LocationDatabaseHelper;
import org.kp.mdk.log.KaiserDeviceLog;

public final class LocalLocationDbStoreFactory implements Factory<LocationDbLocalRepositoryImpl> {
  public final Provider<Application> applicationProvider;
  public final Provider<LocationDatabaseHelper> locationsProvider;
  public final Provider<KaiserDeviceLog> logProvider;

  public LocalLocationDbStoreFactory(Provider<Application> applicationProvider, Provider<LocationDatabaseHelper> locationsProvider,
    Provider<KaiserDeviceLog> logProvider) {
    this.applicationProvider = applicationProvider;
    this.locationsProvider = locationsProvider;
    this.logProvider = logProvider;
  }

  public static LocalLocationDbStoreFactory create(Provider<Application> applicationProvider,
    Provider<LocationDatabaseHelper> locationsProvider, Provider<KaiserDeviceLog> logProvider) {
    return new LocalLocationDbStoreFactory(applicationProvider, locationsProvider, logProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the repository directly, without
   * going through the providers.
   */
  public static LocationDbLocalRepositoryImpl newInstance(Application application,
    LocationDatabaseHelper locationsDbHelper, KaiserDeviceLog logger) {
    return new LocationDbLocalRepositoryImpl(application, locationsDbHelper, logger);
  }

  @Override
  public LocationDbLocalRepositoryImpl get() {
    // Each call asks all three providers again and returns a new repository, so this factory
    // caches nothing; whether instances share dependencies depends on the providers.
    return newInstance(applicationProvider.get(), locationsProvider.get(), logProvider.get());
  }
}
