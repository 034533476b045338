/*
 * Dagger factory that yields the navigation launcher for the proxy picker screen, taken from
 * HospitalStayNavigationModule. create returns one shared instance from a nested holder, and get
 * delegates to the static method.
 */
package org.kp.m.carecompanion.hospitalstay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import org.kp.m.navigation.di.NavigationLauncher;

public final class ProxyListNavigationFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return providesNavigationToProxyListScreen();
  }

  public static ProxyListNavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher providesNavigationToProxyListScreen() {
    // A null launcher from the module throws NullPointerException instead of being returned.
    return checkNotNullFromProvides(HospitalStayNavigationModule.INSTANCE.providesNavigationToProxyListScreen());
  }

  public abstract static class InstanceHolder {
    public static final ProxyListNavigationFactory INSTANCE = new ProxyListNavigationFactory();
  }
}
