/*
 * Obtains a NavigationLauncher from provideNavigationToScheduleAppointmentAccessDeniedActivity on
 * the singleton AppointmentNavigationModule.INSTANCE. The factory has no fields, so create()
 * returns one shared instance kept in a nested holder.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class NavigationToScheduleAppointmentAccessDeniedFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigationToScheduleAppointmentAccessDeniedActivity();
  }

  public static NavigationToScheduleAppointmentAccessDeniedFactory create() {
    return NavigationAccessDeniedHolder.getInstance();
  }

  public static NavigationLauncher provideNavigationToScheduleAppointmentAccessDeniedActivity(
      ) {
    // Called on every get() without caching; a null launcher raises NullPointerException.
    return checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.provideNavigationToScheduleAppointmentAccessDeniedActivity());
  }

  /**
   * INSTANCE is created when this holder class is first initialised, which the JVM does once.
   */
  public abstract static class NavigationAccessDeniedHolder {
    public static final NavigationToScheduleAppointmentAccessDeniedFactory INSTANCE = new NavigationToScheduleAppointmentAccessDeniedFactory();

    public static NavigationToScheduleAppointmentAccessDeniedFactory getInstance() {
      return INSTANCE;
    }
  }
}
