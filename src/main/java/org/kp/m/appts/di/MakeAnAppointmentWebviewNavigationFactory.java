/*
 * Supplies the NavigationLauncher for the make-an-appointment web view from the
 * AppointmentNavigationModule singleton, with no dependencies to resolve.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class MakeAnAppointmentWebviewNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToMakeAnAppointmentWebview();
  }

  public static MakeAnAppointmentWebviewNavigationFactory create() {
    // Every call returns the one shared factory; the holder class is initialised on first use, so
    // the instance is created lazily and only once.
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToMakeAnAppointmentWebview() {
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToMakeAnAppointmentWebview());
  }

  public abstract static class InstanceHolder {
    public static final MakeAnAppointmentWebviewNavigationFactory instance = new MakeAnAppointmentWebviewNavigationFactory();

    public static MakeAnAppointmentWebviewNavigationFactory getInstance() {
      return instance;
    }
  }
}
