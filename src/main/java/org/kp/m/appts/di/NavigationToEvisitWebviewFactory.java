/*
 * Supplies the e-visit web view NavigationLauncher from the AppointmentNavigationModule singleton;
 * with no inputs or state, one shared factory instance serves all callers.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToEvisitWebviewFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToEvisitWebview();
  }

  public static NavigationToEvisitWebviewFactory create() {
    // Returns the same object every time; InstanceHolder builds it once, on first access.
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToEvisitWebview() {
    // Asks the module on every call, so whether launchers are shared is up to the module; a null
    // result throws.
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToEvisitWebview());
  }

  public abstract static class InstanceHolder {
    public static final NavigationToEvisitWebviewFactory INSTANCE = new NavigationToEvisitWebviewFactory();

    public static NavigationToEvisitWebviewFactory getInstance() {
      return INSTANCE;
    }
  }
}
