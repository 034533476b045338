/*
 * Supplies the NavigationLauncher for the transfer landing screen. get() and the static method
 * both read it from NavigationScreenProviders.INSTANCE, and create() returns the single stateless
 * factory kept in InstanceHolder.
 */
package org.kp.m.rxtransfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToRxTransferLaunchScreenProvider implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToRxTransferLaunchScreen();
  }

  public static NavigationToRxTransferLaunchScreenProvider create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToRxTransferLaunchScreen() {
    // A null result from the module fails here with a NullPointerException, so no null ever
    // reaches injection sites.
    return Preconditions.checkNotNullFromProvides(NavigationScreenProviders.INSTANCE.providesNavigationToRxTransferLaunchScreen());
  }

  public abstract static class InstanceHolder {
    public static final NavigationToRxTransferLaunchScreenProvider INSTANCE = new NavigationToRxTransferLaunchScreenProvider();

    public static NavigationToRxTransferLaunchScreenProvider getInstance() {
      return INSTANCE;
    }
  }
}
