/*
 * Dagger factory for the launcher that opens the new mobile number activity; having no
 * dependencies, it is shared as a single instance.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToNewMobileNumberActivityFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToNewMobileNumberActivity();
  }

  /**
   * Always returns the holder's INSTANCE, created when InstanceHolder is first initialized, so
   * every caller receives the identical factory.
   */
  public static NavigateToNewMobileNumberActivityFactory create() {
    return NavigateToNewMobileNumberActivityFactory.InstanceHolder.getInstance();
  }

  /**
   * Nothing is cached: each get call asks the navigation module again, and a null launcher raises
   * a NullPointerException.
   */
  public static NavigationLauncher providesNavigateToNewMobileNumberActivity() {
    return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToNewMobileNumberActivity());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToNewMobileNumberActivityFactory INSTANCE = new NavigateToNewMobileNumberActivityFactory();

    public static NavigateToNewMobileNumberActivityFactory getInstance() {
      return INSTANCE;
    }
  }
}
