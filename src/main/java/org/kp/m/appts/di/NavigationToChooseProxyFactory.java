/*
 * Supplies the choose-proxy NavigationLauncher by asking the AppointmentNavigationModule
 * singleton, so the factory needs no inputs and keeps no state.
 */
package org.kp.m.appts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationToChooseProxyFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToChooseProxy();
  }

  public static NavigationToChooseProxyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static NavigationLauncher providesNavigationToChooseProxy() {
    return Preconditions.checkNotNullFromProvides(AppointmentNavigationModule.INSTANCE.providesNavigationToChooseProxy());
  }

  /**
   * Holder class: the JVM creates INSTANCE once, when the class is first used, so create() hands
   * every caller the same factory.
   */
  public abstract static class InstanceHolder {
    public static final NavigationToChooseProxyFactory INSTANCE = new NavigationToChooseProxyFactory();

    public static NavigationToChooseProxyFactory getInstance() {
      return INSTANCE;
    }
  }
}
