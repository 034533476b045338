/*
 * Supplies the NavigationLauncher for opening care companion, which NavigationModule returns as
 * CareCompanionActivity.Companion. create() shares one factory from InstanceHolder. Each get()
 * asks the module again and null-checks the result.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToCareCompanionFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToCareCompanion();
  }

  public static NavigateToCareCompanionFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToCareCompanion() {
    return Preconditions.checkNotNullFromProvides(
        NavigationModule.INSTANCE.providesNavigationToCareCompanion());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToCareCompanionFactory INSTANCE =
        new NavigateToCareCompanionFactory();

    public static NavigateToCareCompanionFactory getInstance() {
      return INSTANCE;
    }
  }
}
