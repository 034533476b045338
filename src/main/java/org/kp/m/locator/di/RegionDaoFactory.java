/*
 * Supplies a HealthPlanDao by reading a LocatorDatabase from its provider and passing it to the
 * module's providesRegionDao. A null result is rejected.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.locator.repository.local.LocatorDatabase;
import org.kp.m.locator.repository.local.dao.HealthPlanDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegionDaoFactory implements Factory<HealthPlanDao> {
  public final LocatorDiModule component;

  public final Provider<LocatorDatabase> databaseProvider;

  public RegionDaoFactory(LocatorDiModule component, Provider<LocatorDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HealthPlanDao get() {
    // The database provider is read again on every call.
    return providesRegionDao(component, databaseProvider.get());
  }

  public static RegionDaoFactory create(LocatorDiModule component,
      Provider<LocatorDatabase> databaseProvider) {
    return new RegionDaoFactory(component, databaseProvider);
  }

  public static HealthPlanDao providesRegionDao(LocatorDiModule instance, LocatorDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRegionDao(database));
  }
}
