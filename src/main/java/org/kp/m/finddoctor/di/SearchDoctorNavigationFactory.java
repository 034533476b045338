/*
 * Hands out the NavigationLauncher for the search-doctor screen from
 * NavigationDestinations.INSTANCE and throws NullPointerException if it is null. The factory has
 * no fields, so create() returns the shared InstanceHolder instance.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class SearchDoctorNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToSearchDoctorActivity();
  }

  public static SearchDoctorNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToSearchDoctorActivity() {
    // Nothing is cached here, so each get() reaches NavigationDestinations again.
    return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToSearchDoctorActivity());
  }

  public abstract static class InstanceHolder {
    public static final SearchDoctorNavigationFactory INSTANCE =
        new SearchDoctorNavigationFactory();

    public static SearchDoctorNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
