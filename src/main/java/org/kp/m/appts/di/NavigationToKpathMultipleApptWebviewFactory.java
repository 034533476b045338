/*
 * Supplies the NavigationLauncher for the multiple-appointment web view by asking the
 * AppointmentNavigationModule singleton; the factory takes no inputs and holds no state.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToKpathMultipleApptWebviewFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToKpathMultipleApptWebview();
  }

  public static NavigationToKpathMultipleApptWebviewFactory create() {
    // Returns the shared instance rather than building a factory per caller.
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToKpathMultipleApptWebview() {
    // Each call goes to the module again, and a null launcher raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToKpathMultipleApptWebview());
  }

  public abstract static class InstanceHolder {
    public static final NavigationToKpathMultipleApptWebviewFactory INSTANCE = new NavigationToKpathMultipleApptWebviewFactory();

    public static NavigationToKpathMultipleApptWebviewFactory getInstance() {
      return INSTANCE;
    }
  }
}
