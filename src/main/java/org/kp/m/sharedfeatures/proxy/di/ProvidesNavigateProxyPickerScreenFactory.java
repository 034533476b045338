/*
 * Dagger-style factory for the NavigationLauncher that opens the proxy picker. It is stateless, so
 * create() returns one shared instance held in SingletonHolder, and every get() asks
 * ProxyNavigationModule again and throws if the result is null.
 */
package org.kp.m.sharedfeatures.proxy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ProvidesNavigateProxyPickerScreenFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigateProxyPickerScreen();
  }

  public static abstract class SingletonHolder {
    public static final ProvidesNavigateProxyPickerScreenFactory INSTANCE = new ProvidesNavigateProxyPickerScreenFactory();

    public static ProvidesNavigateProxyPickerScreenFactory getInstance() {
      return INSTANCE;
    }
  }

  public static ProvidesNavigateProxyPickerScreenFactory create() {
    return SingletonHolder.getInstance();
  }

  public static NavigationLauncher providesNavigateProxyPickerScreen() {
    return Preconditions.checkNotNullFromProvides(ProxyNavigationModule.INSTANCE.providesNavigateProxyPickerScreen());
  }
}
