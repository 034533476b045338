/*
 * Supplies Dagger with the launcher for the facility details destination. Each get() asks
 * NavigationProvidersModule's companion for a launcher and passes it through a non-null check. The
 * factory holds no state, so every caller shares the one instance kept in the nested holder.
 */
package org.kp.m.locator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

@SuppressWarnings("unchecked")
public final class NavigateToFacilityDetailsFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToFacilityDetails();
  }

  public static NavigateToFacilityDetailsFactory create() {
    return SingletonHolder.instance();
  }

  public static NavigationLauncher providesNavigateToFacilityDetails() {
    return Preconditions.checkNotNullFromProvides(
        NavigationProvidersModule.Companion.providesNavigateToFacilityDetails());
  }

  public abstract static class SingletonHolder {
    public static final NavigateToFacilityDetailsFactory INSTANCE =
        new NavigateToFacilityDetailsFactory();

    public static NavigateToFacilityDetailsFactory instance() {
      return INSTANCE;
    }
  }
}
