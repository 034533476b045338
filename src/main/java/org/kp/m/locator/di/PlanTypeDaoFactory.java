/*
 * Supplies a FacilityTypeDao by reading a LocatorDatabase from its provider and passing it to the
 * module's providesPlanTypeDao. A null result is rejected.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.locator.repository.local.LocatorDatabase;
import org.kp.m.locator.repository.local.dao.FacilityTypeDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlanTypeDaoFactory implements Factory<FacilityTypeDao> {
  public final LocatorDiModule component;

  public final Provider<LocatorDatabase> databaseProvider;

  public PlanTypeDaoFactory(LocatorDiModule component,
      Provider<LocatorDatabase> databaseProvider) {
    this.component = component;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FacilityTypeDao get() {
    // The database provider is read on each call, before the module method runs.
    return providesPlanTypeDao(component, databaseProvider.get());
  }

  public static PlanTypeDaoFactory create(LocatorDiModule component,
      Provider<LocatorDatabase> databaseProvider) {
    return new PlanTypeDaoFactory(component, databaseProvider);
  }

  public static FacilityTypeDao providesPlanTypeDao(LocatorDiModule instance,
      LocatorDatabase database) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPlanTypeDao(database));
  }
}
