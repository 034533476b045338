/*
 * Supplies a NavigationLauncher from the static AppointmentNavigationModule.INSTANCE, so the
 * factory holds no state and no module is passed in. create returns the one factory kept in
 * InstanceHolder.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ManageNotificationActivityFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesManageNotificationActivity();
  }

  public static ManageNotificationActivityFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationLauncher providesManageNotificationActivity() {
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesManageNotificationActivity());
  }

  /**
   * The JVM initializes INSTANCE once, on first use of this class; being abstract, the holder
   * itself cannot be instantiated.
   */
  public abstract static class InstanceHolder {
    public static final ManageNotificationActivityFactory INSTANCE = new ManageNotificationActivityFactory();

    public static ManageNotificationActivityFactory instance() {
      return INSTANCE;
    }
  }
}
