/*
 * Supplies a LocalDataSource by reading a LocatorDatabase from its provider and asking the
 * module's providesFacilityDao to derive the source from it. A null result is rejected.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.locator.repository.local.LocalDataSource;
import org.kp.m.locator.repository.local.LocatorDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacilityDaoFactory implements Factory<LocalDataSource> {
  public final LocatorDiModule component;

  public final Provider<LocatorDatabase> databaseProvider;

  public FacilityDaoFactory(LocatorDiModule component,
      Provider<LocatorDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalDataSource get() {
    // The database is read from its provider on every get, before the module call.
    return providesFacilityDao(component, databaseProvider.get());
  }

  public static FacilityDaoFactory create(LocatorDiModule component,
      Provider<LocatorDatabase> databaseProvider) {
    return new FacilityDaoFactory(component, databaseProvider);
  }

  public static LocalDataSource providesFacilityDao(LocatorDiModule instance,
      LocatorDatabase database) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesFacilityDao(database));
  }
}
