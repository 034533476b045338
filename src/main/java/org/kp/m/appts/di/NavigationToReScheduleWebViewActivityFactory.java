/*
 * Supplies a NavigationLauncher for the appointment reschedule web screen by delegating to the
 * AppointmentNavigationModule singleton. create returns one shared stateless factory from a holder
 * class.
 */
package org.kp.m.appts.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationToReScheduleWebViewActivityFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    // Each call asks the module again; no launcher is cached.
    return provideNavigationToReScheduleWebViewActivity();
  }

  public static NavigationToReScheduleWebViewActivityFactory create() {
    // InstanceHolder is initialized on first use, so the shared factory is created lazily.
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToReScheduleWebViewActivity() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationToReScheduleWebViewActivity());
  }

  public abstract static class InstanceHolder {
    /**
     * The class initializer runs once, so every create call returns this same object.
     */
    public static final NavigationToReScheduleWebViewActivityFactory INSTANCE = new NavigationToReScheduleWebViewActivityFactory();

    public static NavigationToReScheduleWebViewActivityFactory getInstance() {
      return INSTANCE;
    }
  }
}
