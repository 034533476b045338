/*
 * Supplies the NavigationLauncher from AppointmentNavigationModule.INSTANCE's
 * providesNavigationToAppointmentListActivity, with a null result turned into an exception. Having
 * no fields, the factory is shared: create hands back the single object in InstanceHolder.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToAppointmentListActivityFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToAppointmentListActivity();
  }

  public static NavigationToAppointmentListActivityFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationLauncher providesNavigationToAppointmentListActivity() {
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToAppointmentListActivity());
  }

  /**
   * Class initialization runs once, so INSTANCE is created a single time and every instance call
   * returns that same object.
   */
  public abstract static class InstanceHolder {
    public static final NavigationToAppointmentListActivityFactory INSTANCE = new NavigationToAppointmentListActivityFactory();

    public static NavigationToAppointmentListActivityFactory instance() {
      return INSTANCE;
    }
  }
}
