/*
 * Supplies the NavigationLauncher returned by
 * NavigationProviders.INSTANCE.providesNavigateToCovidResourceListActivity rather than by
 * AppModule; with no inputs, create returns the one factory in InstanceHolder, and each get asks
 * NavigationProviders again.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigateToCovidResourceListActivityFactory implements Factory<NavigationLauncher> {

  @Override
  public NavigationLauncher get() {
    return providesNavigateToCovidResourceListActivity();
  }

  public static NavigateToCovidResourceListActivityFactory create() {
    return InstanceHolder.instance();
  }

  public static NavigationLauncher providesNavigateToCovidResourceListActivity() {
    // A null launcher from NavigationProviders raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationProviders.INSTANCE.providesNavigateToCovidResourceListActivity());
  }

  public static abstract class InstanceHolder {

    public static final NavigateToCovidResourceListActivityFactory INSTANCE = new NavigateToCovidResourceListActivityFactory();

    public static NavigateToCovidResourceListActivityFactory instance() {
      return INSTANCE;
    }
  }
}
