/*
 * Returns the NavigationLauncher from provideNavigationToViewMyHomePageWebActivity on
 * AppointmentNavigationModule.INSTANCE. Having no fields, the factory is shared, and create()
 * returns the single instance from a nested holder.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NavigationToViewMyHomePageWebFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigationToViewMyHomePageWebActivity();
  }

  public static NavigationToViewMyHomePageWebFactory create() {
    return NavigationHomePageHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToViewMyHomePageWebActivity() {
    // Called on every get(); a null launcher raises NullPointerException.
    return checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationToViewMyHomePageWebActivity());
  }

  /**
   * Creates INSTANCE once, when the JVM first initialises this holder.
   */
  public abstract static class NavigationHomePageHolder {
    public static final NavigationToViewMyHomePageWebFactory INSTANCE = new NavigationToViewMyHomePageWebFactory();

    public static NavigationToViewMyHomePageWebFactory getInstance() {
      return INSTANCE;
    }
  }
}
