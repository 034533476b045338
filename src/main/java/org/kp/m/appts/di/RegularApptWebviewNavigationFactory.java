/*
 * Supplies the NavigationLauncher for the regular appointment web view through the
 * AppointmentNavigationModule singleton; the factory is stateless and shared.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class RegularApptWebviewNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToKpathRegularApptWebview();
  }

  public static RegularApptWebviewNavigationFactory create() {
    // All callers get the single holder instance rather than a new factory.
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToKpathRegularApptWebview() {
    // A null launcher from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToKpathRegularApptWebview());
  }

  public abstract static class InstanceHolder {
    public static final RegularApptWebviewNavigationFactory instance = new RegularApptWebviewNavigationFactory();

    public static RegularApptWebviewNavigationFactory getInstance() {
      return instance;
    }
  }
}
