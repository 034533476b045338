/*
 * Supplies the proxy-list NavigationLauncher from PharmacyNavigationModule.INSTANCE. Since it
 * takes no inputs, create hands out one shared factory from the holder, and get defers to the
 * static provide method.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToProxyListScreenFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateToProxyListScreen();
  }

  public static NavigateToProxyListScreenFactory create() {
    return NavigateToProxyListScreenFactoryHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateToProxyListScreen() {
    // Callers may use this directly without a factory; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PharmacyNavigationModule.INSTANCE.providesNavigateToProxyListScreen());
  }

  public abstract static class NavigateToProxyListScreenFactoryHolder {
    public static final NavigateToProxyListScreenFactory navigateToProxyListScreenFactoryHolder = new NavigateToProxyListScreenFactory();

    public static NavigateToProxyListScreenFactory getInstance() {
      return navigateToProxyListScreenFactoryHolder;
    }
  }
}
