/*
 * Builds LocationRepository instances for Dagger from providers of DatabaseAccess and
 * KaiserDeviceLog. Each get call asks both providers again and creates a new repository, so any
 * sharing depends on the providers, while newInstance builds one directly from ready values.
 */
package org.kp.m.commons.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.provider.DatabaseAccess;
import org.kp.mdk.log.KaiserDeviceLog;

public final class LocationRepositoryFactory implements Factory<LocationRepository> {
  public final Provider<DatabaseAccess> dataSourceProvider;
  public final Provider<KaiserDeviceLog> logProvider;

  public LocationRepositoryFactory(Provider<DatabaseAccess> dataSourceProvider2, Provider<KaiserDeviceLog> logProvider2) {
    this.dataSourceProvider = dataSourceProvider2;
    this.logProvider = logProvider2;
  }

  @Override
  public LocationRepository get() {
    // The casts only restate the providers' type parameters.
    return newInstance((DatabaseAccess) this.dataSourceProvider.get(), (KaiserDeviceLog) this.logProvider.get());
  }

  public static LocationRepositoryFactory create(Provider<DatabaseAccess> dataSourceProvider2, Provider<KaiserDeviceLog> logProvider2) {
    return new LocationRepositoryFactory(dataSourceProvider2, logProvider2);
  }

  public static LocationRepository newInstance(DatabaseAccess dataSource, KaiserDeviceLog log2) {
    return new LocationRepository(dataSource, log2);
  }
}
