/*
 * Hands out the NavigationLauncher for the schedule-appointments screen, taken from
 * NavigationDestinations.INSTANCE and rejected if null. The factory keeps no state, so create()
 * returns the one instance held by InstanceHolder.
 */
package org.kp.m.finddoctor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ScheduleAppointmentsNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToScheduleAppointmentsActivity();
  }

  public static ScheduleAppointmentsNavigationFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToScheduleAppointmentsActivity() {
    // The launcher is fetched again on each get(), because this factory does not keep it.
    return Preconditions.checkNotNullFromProvides(NavigationDestinations.INSTANCE.providesNavigationToScheduleAppointmentsActivity());
  }

  public abstract static class InstanceHolder {
    public static final ScheduleAppointmentsNavigationFactory INSTANCE =
        new ScheduleAppointmentsNavigationFactory();

    public static ScheduleAppointmentsNavigationFactory getInstance() {
      return INSTANCE;
    }
  }
}
