/*
 * Supplies the find-care-now NavigationLauncher from the AppointmentNavigationModule singleton,
 * with no inputs and no state of its own.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToFindCareNowFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToFindCareNow();
  }

  public static NavigationToFindCareNowFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToFindCareNow() {
    // Asks the module anew on each call and throws NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToFindCareNow());
  }

  /**
   * The JVM creates INSTANCE once, on first use, so every create() returns this same factory.
   */
  public abstract static class InstanceHolder {
    public static final NavigationToFindCareNowFactory INSTANCE = new NavigationToFindCareNowFactory();

    public static NavigationToFindCareNowFactory getInstance() {
      return INSTANCE;
    }
  }
}
