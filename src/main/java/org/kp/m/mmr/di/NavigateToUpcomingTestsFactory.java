/*
 * Yields the NavigationLauncher from
 * NavigationModule.INSTANCE.provideNavigationToUpcomingTestsScreen, throwing NullPointerException
 * on null. get and the static method make the same call. create skips construction and returns the
 * InstanceHolder singleton, which the class loader initializes once.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToUpcomingTestsFactory implements Factory<NavigationLauncher> {
  @Override
  public NavigationLauncher get() {
    return provideNavigationToUpcomingTestsScreen();
  }

  public static NavigateToUpcomingTestsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationLauncher provideNavigationToUpcomingTestsScreen() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigationToUpcomingTestsScreen());
  }

  public abstract static class InstanceHolder {
    public static final NavigateToUpcomingTestsFactory INSTANCE = new NavigateToUpcomingTestsFactory();
  }
}
