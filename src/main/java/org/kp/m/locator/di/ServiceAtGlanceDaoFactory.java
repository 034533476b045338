/*
 * Supplies the ServiceAtGlanceDao by resolving a LocatorDatabase, the type LocatorDatabaseFactory
 * builds, and asking the module's providesServiceAtGlanceDao for the DAO from it; a null result
 * throws. Because the database is resolved on each get(), the DAO comes from whatever instance
 * that provider returns at that moment.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.locator.repository.local.LocatorDatabase;
import org.kp.m.locator.repository.local.ServiceAtGlanceDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceAtGlanceDaoFactory implements Factory<ServiceAtGlanceDao> {
  public final LocatorDiModule module;

  public final Provider<LocatorDatabase> databaseProvider;

  public ServiceAtGlanceDaoFactory(LocatorDiModule module,
      Provider<LocatorDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ServiceAtGlanceDao get() {
    return providesServiceAtGlanceDao(module, databaseProvider.get());
  }

  public static ServiceAtGlanceDaoFactory create(LocatorDiModule module,
      Provider<LocatorDatabase> databaseProvider) {
    return new ServiceAtGlanceDaoFactory(module, databaseProvider);
  }

  public static ServiceAtGlanceDao providesServiceAtGlanceDao(LocatorDiModule module,
      LocatorDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.providesServiceAtGlanceDao(database));
  }
}
