/*
 * Supplies a NavigationLauncher for the health-class reschedule web screen by delegating to the
 * AppointmentNavigationModule singleton. The factory has no state, so create returns one shared
 * instance from a nested holder class.
 */
package org.kp.m.appts.di;

import org.kp.m.navigation.di.NavigationLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationToReScheduleHealthClassWebViewActivityFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    // Each call asks the module again; this factory does not cache the launcher.
    return provideNavigationToReScheduleHealthClassWebViewActivity();
  }

  public static NavigationToReScheduleHealthClassWebViewActivityFactory create() {
    // The shared instance is created when InstanceHolder is first initialized, which happens on
    // the first call here.
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToReScheduleHealthClassWebViewActivity() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationToReScheduleHealthClassWebViewActivity());
  }

  public abstract static class InstanceHolder {
    /**
     * A Java class initializer runs once, so every create call returns this same object.
     */
    public static final NavigationToReScheduleHealthClassWebViewActivityFactory INSTANCE = new NavigationToReScheduleHealthClassWebViewActivityFactory();

    public static NavigationToReScheduleHealthClassWebViewActivityFactory getInstance() {
      return INSTANCE;
    }
  }
}
