/*
 * Hands out the NavigationLauncher that NavigationModule.INSTANCE gives from
 * providesNavigateToLaunchVaccinationRecordActivity, and fails with NullPointerException on null.
 * The factory has no fields, so create always returns the single instance from InstanceHolder,
 * built lazily on that holder's first access. Each get still calls the module again.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToLaunchVaccinationRecordFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToLaunchVaccinationRecordActivity();
  }

  public static NavigateToLaunchVaccinationRecordFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher providesNavigateToLaunchVaccinationRecordActivity() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.providesNavigateToLaunchVaccinationRecordActivity());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToLaunchVaccinationRecordFactory INSTANCE = new NavigateToLaunchVaccinationRecordFactory();
  }
}
