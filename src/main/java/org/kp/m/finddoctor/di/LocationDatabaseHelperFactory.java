/*
 * Supplies a LocationDatabaseHelper by passing the Application and a KaiserDeviceLog to
 * FindDoctorModule.Companion.providesLocationDatabaseHelper. The constructor or create() stores
 * the two providers, and each get() resolves them together. The static method can also be called
 * with values already in hand, and it rejects a null result with NullPointerException.
 */
package org.kp.m.finddoctor.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.provider.locations.LocationDatabaseHelper;
import org.kp.mdk.log.KaiserDeviceLog;

public final class LocationDatabaseHelperFactory implements Factory<LocationDatabaseHelper> {
  public final Provider<Application> applicationProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public LocationDatabaseHelperFactory(Provider<Application> applicationProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.applicationProvider = applicationProvider;
    this.logProvider = logProvider;
  }

  @Override
  public LocationDatabaseHelper get() {
    // The Application is resolved first and then the log, in the module method's parameter order.
    return providesLocationDatabaseHelper(applicationProvider.get(), logProvider.get());
  }

  public static LocationDatabaseHelperFactory create(Provider<Application> applicationProvider,
      Provider<KaiserDeviceLog> logProvider) {
    return new LocationDatabaseHelperFactory(applicationProvider, logProvider);
  }

  public static LocationDatabaseHelper providesLocationDatabaseHelper(Application application,
      KaiserDeviceLog log) {
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesLocationDatabaseHelper(application, log));
  }
}
