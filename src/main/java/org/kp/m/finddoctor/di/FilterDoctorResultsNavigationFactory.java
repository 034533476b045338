/*
 * Hands out the NavigationLauncher for the filter-doctor-results screen, taken from
 * NavigationDestinations.INSTANCE and checked for null. The factory holds no state, so create()
 * returns one shared instance from InstanceHolder instead of allocating a new one.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class FilterDoctorResultsNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToFilterDoctorResultsActivity();
  }

  public static FilterDoctorResultsNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToFilterDoctorResultsActivity() {
    return Preconditions.checkNotNullFromProvides(
        NavigationDestinations.INSTANCE.providesNavigationToFilterDoctorResultsActivity());
  }

  /**
   * INSTANCE is built when this holder class is first initialised, which the JVM performs once
   * under its class-initialisation lock.
   */
  public abstract static class InstanceHolder {
    public static final FilterDoctorResultsNavigationFactory INSTANCE =
        new FilterDoctorResultsNavigationFactory();

    public static FilterDoctorResultsNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
