/*
 * A Dagger factory for a CacheMetaDataRepository. Each get resolves a database access object and a
 * log from their providers, then has the DI module build the repository from them. A null result
 * is rejected.
 */
package org.kp.m.appts.di;

import org.kp.m.commons.provider.DatabaseAccess;
import org.kp.m.commons.repository.CacheMetaDataRepository;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheMetaRepositoryFactory implements Factory<CacheMetaDataRepository> {
  public final AppointmentsDiModule component;

  /**
   * Despite its name, this provider supplies the DatabaseAccess instance.
   */
  public final Provider<DatabaseAccess> providerProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public CacheMetaRepositoryFactory(AppointmentsDiModule component,
      Provider<DatabaseAccess> providerProvider, Provider<KaiserDeviceLog> logProvider) {
    this.component = component;
    this.providerProvider = providerProvider;
    this.logProvider = logProvider;
  }

  @Override
  public CacheMetaDataRepository get() {
    // Both providers are resolved on every get, so a fresh lookup is made each time and nothing is
    // cached by this factory.
    return providesCacheMetaRepository(component, providerProvider.get(), logProvider.get());
  }

  public static CacheMetaRepositoryFactory create(AppointmentsDiModule component,
      Provider<DatabaseAccess> providerProvider, Provider<KaiserDeviceLog> logProvider) {
    return new CacheMetaRepositoryFactory(component, providerProvider, logProvider);
  }

  public static CacheMetaDataRepository providesCacheMetaRepository(AppointmentsDiModule instance,
      DatabaseAccess provider, KaiserDeviceLog log) {
    // The DI module's method receives the database access first and the log second. A null
    // repository raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesCacheMetaRepository(provider, log));
  }
}
